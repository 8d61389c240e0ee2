package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ads SDK's start. It only logs: the stand-in ads need no start.
 */
public final class MobileAds {

	public static void initialize(Context context) {
		Log.i("Ads", "ads SDK started on " + Thread.currentThread().getName());
	}
}
