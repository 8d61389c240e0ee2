package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad formats.
 */
public enum AdFormat {
	INTERSTITIAL
}
