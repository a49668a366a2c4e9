package evlenor.rose.lock.screen1;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

/**
 * Finishes MainActivity when the dialog button is pressed. Any exception raised by finish is
 * swallowed, so the click never propagates an error.
 */
class FinishAppClick implements DialogInterface.OnClickListener {

	final MainActivity owner;

	FinishAppClick(MainActivity owner) {
		this.owner = owner;
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(DialogInterface dialog, int which) {

		try {
			owner.finish();
		} catch (Exception e) {
		}

	}
}
