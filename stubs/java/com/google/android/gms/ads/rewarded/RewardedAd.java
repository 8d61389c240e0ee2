package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import callbacks.RewardedLoadCallback;

import com.google.android.gms.ads.AdRequest;

import rewards.ActivityCallback;

/**
 * Stand-in for the ads SDK's rewarded ad: every load answers with an ad; showing it grants the
 * reward and the user closes it. Answers come on the main looper.
 */
public final class RewardedAd {

	public static void load(Context context, String unitId, AdRequest request, RewardedLoadCallback callback) {
		new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new RewardedAd()));
	}

	public void show(Activity activity, ActivityCallback callback) {
		Log.i("Ads", "rewarded ad shown");
		new Handler(Looper.getMainLooper()).post(() -> {
			callback.onUserEarnedReward();
			callback.onAdDismissed();
		});
	}
}
