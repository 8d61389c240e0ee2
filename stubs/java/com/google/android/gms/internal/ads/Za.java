package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import callbacks.InterstitialLoadCallback;

/**
 * Stand-in for the ads SDK's interstitial ad: showing it logs the show, and the user closes it at
 * once; the dismissal is reported on the main looper.
 */
public final class Za {

	private final InterstitialLoadCallback callback;

	public Za(InterstitialLoadCallback callback) {
		this.callback = callback;
	}

	public void c(Activity activity) {
		Log.i("Ads", "interstitial shown");
		new Handler(Looper.getMainLooper()).post(callback::onAdDismissed);
	}
}
