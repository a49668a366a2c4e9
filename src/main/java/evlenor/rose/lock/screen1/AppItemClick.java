package evlenor.rose.lock.screen1;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ads.made.AdLinks;

/**
 * Opens the link behind a tapped grid item, finding it by the position tag that AppListAdapter set
 * on the item view.
 */
class AppItemClick implements View.OnClickListener {
	
	final AppListAdapter owner;

	AppItemClick(AppListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		try {
			// The tag is the boxed Integer position, and Integer.hashCode returns the value
			// itself. A tag of 4 therefore selects links.get(4).
			AdLinks.selectedPosition = v.getTag()
				.hashCode();
			AdLinks.selectedLink = ((String) AdLinks.links.get(AdLinks.selectedPosition))
				.toString();
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(AdLinks.selectedLink));
			// Only the missing-handler case gets a toast. Every other failure, such as a null tag
			// or an index out of range, is swallowed silently.
			try {
				owner.owner.startActivity(i);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(
						owner.owner,
						"You don't have Google Play installed OR Internet connection",
						Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
		}
	}
}
