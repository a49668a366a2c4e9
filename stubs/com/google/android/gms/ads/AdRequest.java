package com.google.android.gms.ads;

/**
 * Stand-in for the ad service SDK's ad request (the SDK is not rebuilt here). It carries the
 * child-directed flag that the app sets and nothing else.
 */
public class AdRequest {
	final boolean childDirected;

	AdRequest(boolean childDirected) {
		this.childDirected = childDirected;
	}

	public static class Builder {
		private boolean childDirected;

		public Builder tagForChildDirectedTreatment(boolean childDirected) {
			this.childDirected = childDirected;
			return this;
		}

		public AdRequest build() {
			return new AdRequest(childDirected);
		}
	}
}
