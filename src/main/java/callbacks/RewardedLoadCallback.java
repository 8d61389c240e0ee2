/*
 * Load callback for a rewarded ad: onAdLoaded stores the loaded ad on its AdmobReward adapter,
 * replacing any ad stored there before.
 */
package callbacks;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.lanrano.ads.AdmobReward;

/**
 * Keeps a loaded rewarded ad in its adapter.
 */
public final class RewardedLoadCallback {

	public final AdmobReward adapter;
	public final int kind;

	public RewardedLoadCallback(AdmobReward adapter, int kind) {
		this.adapter = adapter;
		this.kind = kind;
	}

	public void onAdLoaded(RewardedAd ad) {
		adapter.rewardedAd = ad;
	}
}
