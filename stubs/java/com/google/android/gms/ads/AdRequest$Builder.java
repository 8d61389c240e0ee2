package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's request builder; the request carries nothing the stand-in reads.
 */
public final class AdRequest$Builder {

	public AdRequest$Builder(int unused) {
	}
}
