/*
 * Refreshes the adapter's time and date views on each message; since getTimeText and getDateText
 * reschedule it, ticks repeat about every 40 ms until stopClock.
 */
package evlenor.rose.lock.screen1;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
class ClockHandler extends Handler {
	final LockPagerAdapter owner;

	ClockHandler(LockPagerAdapter owner) {
		super();
		this.owner = owner;
	}
	
	public void scheduleTick(long msgid) {
		removeMessages(0);
		sendMessageDelayed(obtainMessage(0), 40L);
	}

	public void handleMessage(Message message) {

		owner.timeView.setText(owner.getTimeText());

		owner.dateView.setText(owner.getDateText());

	}
}
