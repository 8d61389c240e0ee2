/*
 * Handles the end of the consent form and clears formShowing. On an error it reports -1 on channel
 * 6 and disables ads. Otherwise it clears pendingForm, reports 2 when privacy options are not
 * required or 1 when they are, and applies consent. Every branch releases parked loads through
 * clearPending.
 */
package app.consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentFormDismissedHandler
		implements ConsentForm.OnConsentFormDismissedListener
{
	public final ConsentController owner;

	public ConsentFormDismissedHandler( ConsentController owner ) {
		this.owner = owner;
	}

	@Override
	public final void onConsentFormDismissed( FormError formError ) {
		owner.formShowing = false;
		if( formError != null ) {
			owner.sendCode( 6, 0, -1 );
			owner.applyResult( false, true, false );
			ConsentController.clearPending(owner);
		}
		else {
			owner.pendingForm = false;
			ConsentInformation info = owner.consentInfo;
			boolean privacyOptionsNotRequired = info.getPrivacyOptionsRequirementStatus()
					== ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED;

			if (privacyOptionsNotRequired) {
				owner.sendCode(6, 0, 2);
				owner.applyResult(true, false, false);
				ConsentController.clearPending(owner);
			} else {
				owner.sendMessage(6, 0, 1, 1, null);
				owner.applyResult(true, false, false);
				ConsentController.clearPending(owner);
			}
		}
	}

}
