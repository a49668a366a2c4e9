package com.google.android.gms.ads;

/**
 * Stand-in for the ad service SDK's listener: the app only overrides onAdClosed.
 */
public abstract class AdListener {
	public void onAdClosed() {
	}
}
