/*
 * Posted ten seconds after the slide-only clock page is built; rewrites its time once.
 */
package evlenor.rose.lock.screen1;

class SlideTimeRefresher implements Runnable {
	final LockPagerAdapter owner;

	SlideTimeRefresher(LockPagerAdapter owner) {
		this.owner = owner;
	}

	public void run() {

		owner.timeView.setText(owner.getTimeText());

	}
}
