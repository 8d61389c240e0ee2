package ads.view;

import android.app.Activity;

import com.lanrano.ads.AdmobReward;

import app.task.Task;

import core.AdUnitConfig;
import core.FullScreenAd;

/**
 * Rewarded ad: a result with the reward is a close, one without it an error.
 */
public final class RewardedAd extends InterstitialAd {

	public RewardedAd(Activity activity, AdUnitConfig[] units, Task listener) {
		super(activity, units, listener);
	}

	@Override
	FullScreenAd createAd(AdUnitConfig unit) {
		return new AdmobReward(unit, this);
	}

	@Override
	public void onResult(int code, boolean rewarded) {
		if (listener == null)
			return;
		if (rewarded)
			listener.onAdClosed();
		else
			listener.onAdError(code);
	}
}
