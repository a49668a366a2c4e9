package evlenor.rose.lock.screen1;

import com.google.android.gms.ads.AdListener;

class AdCloseListener2 extends AdListener {

	final A11 owner;

	AdCloseListener2(A11 owner) {
		this.owner = owner;
	}

	@Override
	public void onAdClosed() {
		// The activity handles the ad closing through onAdDismissed().
		owner.onAdDismissed();
	}
}
