package app.consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Dismiss listener of a consent form shown on request.
 * Reports the result and applies the consent on success.
 */
public final class ConsentFormDismissListener
		implements ConsentForm.OnConsentFormDismissedListener
{
	public final ConsentFormLoadSuccessListener owner;

	public ConsentFormDismissListener( ConsentFormLoadSuccessListener owner ) {
		this.owner = owner;
	}

	@Override
	public final void onConsentFormDismissed( FormError formError ) {
		// Both outcomes reply as type 7 to the form's request: a1 2, a2 3 on error; a1 1, a2 1 on
		// success.
		if( formError != null ) {
			owner.owner.sendMessage( 7, owner.requestId,
					2, 3, null );
		}
		else {
			owner.owner.sendMessage( 7, owner.requestId,
					1, 1, null );

			// Consent is applied only when the form closed without error.
			owner.owner.applyResult(true, false, true);
		}
	}
}
