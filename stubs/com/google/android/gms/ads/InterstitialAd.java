package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service SDK's full-screen ad, which is not rebuilt here. An ad counts as
 * loaded after loadAd; show() displays nothing and hands its closing straight to the listener,
 * so the app's own reload paths run.
 */
public class InterstitialAd {
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			if (adListener != null) {
				adListener.onAdClosed();
			}
		}
	}
}
