package rewards;

import com.lanrano.ads.AdmobReward;

/**
 * Hears a rewarded ad while it shows: the reward sets rewardPending, the dismissal reports the
 * result with it.
 */
public final class ActivityCallback {

	public final AdmobReward adapter;

	public ActivityCallback(AdmobReward adapter) {
		this.adapter = adapter;
	}

	public void onUserEarnedReward() {
		adapter.rewardPending = true;
	}

	public void onAdDismissed() {
		adapter.notifyResult(1, adapter.rewardPending);
	}
}
