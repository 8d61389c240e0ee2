package callbacks;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lanrano.ads.AdmobInt;

/**
 * Keeps a loaded interstitial in its adapter and reports its dismissal as a close.
 */
public final class InterstitialLoadCallback {

	public final AdmobInt adapter;
	public final int kind;

	public InterstitialLoadCallback(AdmobInt adapter, int kind) {
		this.adapter = adapter;
		this.kind = kind;
	}

	public void onAdLoaded(InterstitialAd ad) {
		adapter.interstitialAd = ad;
	}

	public void onAdDismissed() {
		adapter.notifyResult(1, false);
	}
}
