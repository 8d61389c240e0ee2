package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import callbacks.InterstitialLoadCallback;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the ads SDK's interstitial ad: every load answers with an ad; showing it logs the
 * show, and the user closes it at once. Answers come on the main looper.
 */
public final class InterstitialAd {

	private final InterstitialLoadCallback callback;

	private InterstitialAd(InterstitialLoadCallback callback) {
		this.callback = callback;
	}

	public static void load(Context context, String unitId, AdRequest request, InterstitialLoadCallback callback) {
		new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd(callback)));
	}

	public void show(Activity activity) {
		Log.i("Ads", "interstitial shown");
		new Handler(Looper.getMainLooper()).post(callback::onAdDismissed);
	}
}
