// Stand-in for Google Mobile Ads: a full-page ad that is asked for and never served.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	}

	public void loadAd(AdRequest request) {
		Log.d("Ads", "interstitial ad requested, none served");
	}

	public void show() {
		Log.d("Ads", "interstitial ad show asked, none loaded");
	}
}
