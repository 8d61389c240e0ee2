package com.samsung.android.sdk.iap.lib.constants;

/**
 * Stand-in for the billing library's operation modes.
 */
public enum HelperDefine$OperationMode {
	OPERATION_MODE_PRODUCTION(0);

	private final int value;

	HelperDefine$OperationMode(int value) {
		this.value = value;
	}

	public int a() {
		return value;
	}
}
