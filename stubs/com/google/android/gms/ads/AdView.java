// Stand-in for Google Mobile Ads: a plain View in the layout; it serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	}

	/** Logs the request; no ad is served, so the listener is never called back. */
	public void loadAd(AdRequest request) {
		Log.d("Ads", "banner ad requested, none served");
	}
}
