package ads.manager;

import android.content.Context;

import core.AdUnitConfig;

import com.dorbebex.train.R;

/**
 * Ad units of each kind, read from the string arrays banner_units, interstitial_units and
 * rewarded_units. A kind with an empty array has null.
 */
public final class AdManager {

	public final AdUnitConfig[] bannerUnits;
	public final AdUnitConfig[] interstitialUnits;
	public final AdUnitConfig[] rewardedUnits;

	public AdManager(Context context) {
		bannerUnits = read(context, R.array.banner_units);
		interstitialUnits = read(context, R.array.interstitial_units);
		rewardedUnits = read(context, R.array.rewarded_units);
	}

	private static AdUnitConfig[] read(Context context, int arrayId) {
		String[] ids = context.getResources().getStringArray(arrayId);
		if (ids.length == 0)
			return null;
		AdUnitConfig[] units = new AdUnitConfig[ids.length];
		for (int i = 0; i < ids.length; i++)
			units[i] = new AdUnitConfig(ids[i]);
		return units;
	}
}
