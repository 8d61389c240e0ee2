package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import callbacks.RewardedLoadCallback;

import rewards.ActivityCallback;

import support.AdRequestWrapper;

/**
 * Stand-in for the ads SDK's rewarded ad: every load answers with an ad; showing it grants the
 * reward and the user closes it. Answers come on the main looper.
 */
public final class Jd {

	public static void a(Activity activity, String unitId, AdRequestWrapper request, RewardedLoadCallback callback) {
		new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new Jd()));
	}

	public void b(Activity activity, ActivityCallback callback) {
		Log.i("Ads", "rewarded ad shown");
		new Handler(Looper.getMainLooper()).post(() -> {
			callback.onUserEarnedReward();
			callback.onAdDismissed();
		});
	}
}
