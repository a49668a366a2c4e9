package evlenor.rose.lock.screen1;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * "No" handler. It only dismisses the dialog; the activity stays open and its field is unused
 * here.
 */
class DismissDialogListener2 implements DialogInterface.OnClickListener {
	final ColorPickerActivity activity;
	private final AlertDialog dialog;

	DismissDialogListener2(ColorPickerActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		this.dialog.dismiss();
	}
}
