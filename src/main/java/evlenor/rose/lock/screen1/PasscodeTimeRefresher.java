/*
 * Posted ten seconds after the passcode-mode clock page is built; rewrites its time once.
 */
package evlenor.rose.lock.screen1;

class PasscodeTimeRefresher implements Runnable {
	final LockPagerAdapter owner;

	PasscodeTimeRefresher(LockPagerAdapter owner) {
		this.owner = owner;
	}

	public void run() {
		owner.timeView.setText(owner.getTimeText());
	}
}
