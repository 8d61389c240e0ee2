package com.google.android.gms.common.api.internal;

/**
 * Stand-in for the billing service's result: code c, 0 on success.
 */
public final class k_2 {

	public final int c;
	public final String message;

	public k_2(int c, String message) {
		this.c = c;
		this.message = message;
	}
}
