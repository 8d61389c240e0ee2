package app.consent;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentInfoUpdateSuccessListener
		implements ConsentInformation.OnConsentInfoUpdateSuccessListener
{
	public final ConsentController owner;

	// Set once a callback has run; shared with the delayed timeout check
	public final boolean[] callbackFired;

	public ConsentInfoUpdateSuccessListener( ConsentController owner, boolean[] fired ) {
		this.owner = owner;
		this.callbackFired = fired;
	}

	@Override
	public final void onConsentInfoUpdateSuccess() {
		// Set first so the delayed 3 s check sees that a callback ran. Clearing retryPending stops
		// tryShowConsent from requesting again.
		callbackFired[0] = true;
		owner.requestingInfo = false;
		owner.retryPending = false;

		// Skip if the consent form is already showing.
 		if ( owner.formShowing )
			return;

		owner.formShowing = true; // Block re-entrant requests until the form finishes
		owner.pendingForm = true; // Track that the form still has to complete

		// ConsentFormDismissedHandler clears formShowing when the form closes.
		UserMessagingPlatform.loadAndShowConsentFormIfRequired(
				owner.host.activity,
				new ConsentFormDismissedHandler(owner) );
	}
}
