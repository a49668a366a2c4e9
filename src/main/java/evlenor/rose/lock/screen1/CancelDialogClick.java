package evlenor.rose.lock.screen1;

import android.content.DialogInterface;

/**
 * Closes the dialog it is attached to through cancel, leaving the activity and any settings
 * untouched.
 */
class CancelDialogClick implements DialogInterface.OnClickListener {

	final MainActivity owner;

	CancelDialogClick(MainActivity owner) {
		this.owner = owner;
	}

	 @Override
     public void onClick(DialogInterface dialog, int which) {
         dialog.cancel();
  }
}
