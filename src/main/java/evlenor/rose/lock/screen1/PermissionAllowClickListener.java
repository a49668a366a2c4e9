package evlenor.rose.lock.screen1;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the permission dialog and asks for the storage permission again.
 */
class PermissionAllowClickListener implements View.OnClickListener {
	final WallpaperActivity owner;
	private final Dialog dialog;
	
	PermissionAllowClickListener(WallpaperActivity owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		owner.checkStoragePermission();
	}
}
