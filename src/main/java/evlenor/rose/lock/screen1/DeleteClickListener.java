/*
 * Responds to the delete key by toggling the adapter's inputLocked flag, or forcing it on while a
 * rejected PIN is still pending.
 */
package evlenor.rose.lock.screen1;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {

	final LockPagerAdapter owner;

	DeleteClickListener(LockPagerAdapter owner) {
		this.owner = owner;
	}

	public void onClick(View view) {
		if (owner.wrongPinLocked) {
			owner.inputLocked = true;
		} else if (owner.inputLocked) {
			owner.inputLocked = false;
		} else {
			owner.inputLocked = true;

			// When the flag is switched on, any typed digits are discarded and all four dots are
			// emptied.
			if (owner.enteredPin.length() > 0) {
				owner.pinDot0.setBackgroundResource(R.drawable.openpass);
				owner.pinDot1.setBackgroundResource(R.drawable.openpass);
				owner.pinDot2.setBackgroundResource(R.drawable.openpass);
				owner.pinDot3.setBackgroundResource(R.drawable.openpass);

				owner.enteredPin = "";
			}
		}
	}
}
