package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's banner size, in dp. An adaptive banner is as wide as asked, 50 dp
 * high, 90 dp from 728 dp wide.
 */
public final class AdSize {

	public static final AdSize BANNER = new AdSize(320, 50);

	public final int width;
	public final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
		return new AdSize(widthDp, widthDp >= 728 ? 90 : 50);
	}
}
