package com.google.android.gms.measurement.internal;

import app.consent.ConsentController;
import app.consent.ConsentInfoUpdateFailureListener;

/**
 * Delayed check of a ConsentController request. Kind 10: when no consent callback has fired, the
 * request counts as failed.
 */
public final class M0_2 implements Runnable {

	public final int kind;
	public final ConsentController owner;
	public final boolean[] callbackFired;

	public M0_2(int kind, ConsentController owner, boolean[] callbackFired) {
		this.kind = kind;
		this.owner = owner;
		this.callbackFired = callbackFired;
	}

	@Override
	public void run() {
		if (kind == 10 && !callbackFired[0])
			new ConsentInfoUpdateFailureListener(owner, callbackFired).onConsentInfoUpdateFailure(null);
	}
}
