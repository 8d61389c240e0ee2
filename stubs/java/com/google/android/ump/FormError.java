package com.google.android.ump;

/**
 * Stand-in for the consent SDK's error.
 */
public final class FormError {

	/**
	 * SDK uses getErrorCode(), getMessage().
	 */
	public final int code;
	public final String message;

	public FormError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	@Override
	public String toString() {
		return code + ": " + message;
	}
}
