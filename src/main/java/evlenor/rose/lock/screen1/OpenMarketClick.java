package evlenor.rose.lock.screen1;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class OpenMarketClick implements View.OnClickListener {

	final MainActivity owner;

	OpenMarketClick(MainActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Uri uri = Uri.parse("market://details?id=" + owner.getPackageName());
		Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			owner.startActivity(myAppLinkToMarket);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(owner,
					"You don't have Google Play installed", Toast.LENGTH_LONG).show();

		}
		// This transition runs whether or not the store page opened.
		owner.overridePendingTransition(android.R.anim.fade_in,
				R.anim.hold);
	}
}
