package evlenor.rose.lock.screen1;

import android.content.DialogInterface;

class CancelDialogClick implements DialogInterface.OnClickListener {

	final A11 owner;

	CancelDialogClick(A11 owner) {
		this.owner = owner;
	}

	 @Override
     public void onClick(DialogInterface dialog, int which) {
         // cancel(), not dismiss(), so any cancel listener also runs.
         dialog.cancel();
  }
}
