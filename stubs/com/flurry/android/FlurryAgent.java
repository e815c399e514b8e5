// Stand-in for Flurry analytics: it sends nothing.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {

	private FlurryAgent() {
	}

	public static void setLogEnabled(boolean logEnabled) {
	}

	public static void init(Context context, String apiKey) {
		// Logs only; Flurry's real init sets up analytics.
		Log.d("FlurryAgent", "init, no analytics sent");
	}
}
