package evlenor.rose.lock.screen1;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Opens the store search for the publisher's apps. If no app can handle the market link, it shows
 * a toast instead.
 */
class OpenLinkClick implements View.OnClickListener {

	final MainActivity owner;

	OpenLinkClick(MainActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.marketSearchUrl));
		try {
			owner.startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
							owner,
							"You don't have Google Play installed OR Internet connection",
							Toast.LENGTH_LONG).show();
		}
		// The fade transition is applied even when the launch failed.
		owner.overridePendingTransition(android.R.anim.fade_in,
				R.anim.hold);
	}
}
