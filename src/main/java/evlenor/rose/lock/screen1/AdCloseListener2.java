package evlenor.rose.lock.screen1;

import com.google.android.gms.ads.AdListener;

class AdCloseListener2 extends AdListener {

	final MainActivity owner;

	AdCloseListener2(MainActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onAdClosed() {
		// The activity handles the ad closing by loading the next ad.
		owner.loadAd();
	}
}
