package app.consent;

/**
 * Delayed check of a ConsentController request. Kind 10: when no consent callback has fired, the
 * request counts as failed.
 */
public final class ConsentInfoUpdateTimeout implements Runnable {

	public final int kind;
	public final ConsentController owner;
	public final boolean[] callbackFired;

	public ConsentInfoUpdateTimeout(int kind, ConsentController owner, boolean[] callbackFired) {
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
