package evlenor.rose.lock.screen1;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog when the view is tapped. It does nothing else, and the WallpaperActivity
 * reference is only stored.
 */
class DismissDialogClick implements View.OnClickListener {
	final WallpaperActivity owner;
	private final Dialog dialog;
	
	DismissDialogClick(WallpaperActivity owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
