package app.consent;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentInfoUpdateFailureListener
		implements ConsentInformation.OnConsentInfoUpdateFailureListener
{
	public final ConsentController owner;

	// Set once a callback has run; shared with the delayed timeout check
	public final boolean[] callbackFired;

	public ConsentInfoUpdateFailureListener( ConsentController owner, boolean[] fired ) {
		this.owner = owner;
		this.callbackFired = fired;
	}

	@Override
	public final void onConsentInfoUpdateFailure( FormError formError ) {
		// retryPending stays set, so the next tryShowConsent repeats the request.
		callbackFired[0] = true;
		owner.requestingInfo = false;
		// Consent info request failed — report failure
		owner.sendCode( 6, 0, -1 );
		// noAds is true here, so ads stay unshown and the ads SDK is not initialised. clearPending
		// still releases deferred loads.
		owner.applyResult( false, true, false );
		ConsentController.clearPending(owner);
	}
}
