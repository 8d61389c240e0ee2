package interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import callbacks.InterstitialLoadCallback;

import com.google.android.gms.internal.ads.Za;

import support.AdRequestWrapper;

/**
 * Stand-in for the ads SDK's interstitial loader: every load answers with an ad, on the main
 * looper.
 */
public final class InterstitialLoader {

	public static void load(Activity activity, String unitId, AdRequestWrapper request,
			InterstitialLoadCallback callback) {
		new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new Za(callback)));
	}
}
