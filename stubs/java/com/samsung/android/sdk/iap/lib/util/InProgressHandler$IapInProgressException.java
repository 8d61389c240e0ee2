package com.samsung.android.sdk.iap.lib.util;

/**
 * Stand-in for the billing library's error when a request comes while another is in progress.
 */
public final class InProgressHandler$IapInProgressException extends Exception {

	public InProgressHandler$IapInProgressException() {
		super("another request is in progress");
	}
}
