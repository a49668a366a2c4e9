/*
 * Clears a rejected PIN after a short pause: a background thread sleeps twice for 100 ms, then on
 * the main thread resetPin empties the entered digits, blanks all four dots and lifts
 * wrongPinLocked so the keypad accepts input again. Neither the string parameters nor the result
 * decide anything.
 */
package evlenor.rose.lock.screen1;

import android.os.AsyncTask;

class WrongPinTask extends AsyncTask {
	final LockPagerAdapter owner;

	WrongPinTask(LockPagerAdapter owner) {
		super();
		this.owner = owner;
	}

	protected void onPreExecute() {
	}

	protected Object doInBackground(Object[] params) {
		return simulateDelay((String[]) params);
	}

	protected String simulateDelay(String[] params) {
		for (int i = 0; i < 2; i++)
			try {
				Thread.sleep(100L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		return "Executed";
	}

	protected void onPostExecute(Object result) {
		resetPin((String) result);
	}

	protected void onProgressUpdate(Object[] values) {
		onProgressNoop((Void[]) values);
	}

	protected void onProgressNoop(Void[] values) {
	}

	protected void resetPin(String result) {
		owner.enteredPin = "";
		owner.pinDot0.setBackgroundResource(R.drawable.openpass);
		owner.pinDot1.setBackgroundResource(R.drawable.openpass);
		owner.pinDot2.setBackgroundResource(R.drawable.openpass);
		owner.pinDot3.setBackgroundResource(R.drawable.openpass);
		owner.wrongPinLocked = false;
	}
}
