/*
 * When an interstitial ad is closed, asks the owning activity to load a fresh one.
 */
package evlenor.rose.lock.screen1;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {
	final PhotoMaskActivity owner;

	AdCloseListener(PhotoMaskActivity owner) {
		super();
		this.owner = owner;
	}

	public void onAdClosed() {
		owner.loadInterstitial();
	}
}
