package evlenor.rose.lock.screen1;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the permission dialog and asks for the phone-state permission again.
 */
class PermissionAllowListener implements View.OnClickListener {
	final MainActivity owner;
	private final Dialog dialog;
	
	PermissionAllowListener(MainActivity owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		owner.checkPhonePermission();
	}
}
