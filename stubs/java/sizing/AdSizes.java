package sizing;

import android.content.Context;

import support.BannerSize;

/**
 * Stand-in for the ads SDK's adaptive banner sizes: as wide as asked, 50 dp high, 90 dp from
 * 728 dp wide.
 */
public final class AdSizes {

	public static BannerSize create(Context context, int widthDp, int orientation) {
		return new BannerSize(widthDp, widthDp >= 728 ? 90 : 50);
	}
}
