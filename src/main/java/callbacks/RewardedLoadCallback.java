package callbacks;

import com.google.android.gms.internal.ads.Jd;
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

	public void onAdLoaded(Jd ad) {
		adapter.rewardedAd = ad;
	}
}
