/*
 * Reloads the interstitial through the owning AdScreenActivity each time the ad reports it was
 * closed, so another ad can be shown.
 */
package evlenor.rose.lock.screen1;

import com.google.android.gms.ads.AdListener;

/**
 * Minimal listener to handle ad closed
 */
class AdClosedListener extends AdListener {

    final AdScreenActivity activity;

    AdClosedListener(AdScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
    }
}
