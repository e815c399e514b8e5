// Stand-in for Google Mobile Ads: the ad callbacks; no ad is ever served, so none is called.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
