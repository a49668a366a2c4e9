package evlenor.rose.lock.screen1;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog when tapped. The MainActivity reference is kept but not used by the
 * click.
 */
class DismissDialogClick2 implements View.OnClickListener {
	final MainActivity owner;
	private final Dialog dialog;
	
	DismissDialogClick2(MainActivity owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
