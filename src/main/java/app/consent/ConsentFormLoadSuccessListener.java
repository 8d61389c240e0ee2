/*
 * Shows the form loaded for request 9 on the host activity. It passes itself to
 * ConsentFormDismissListener, which reads owner and requestId from it to answer on message 7.
 */
package app.consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormLoadSuccessListener
		implements UserMessagingPlatform.OnConsentFormLoadSuccessListener
{
	public final ConsentController owner;
	public final int requestId;

	public ConsentFormLoadSuccessListener( ConsentController owner, int requestId ) {
		this.owner = owner;
		this.requestId = requestId;
	}

	@Override
	public final void onConsentFormLoadSuccess( ConsentForm consentForm ) {
		consentForm.show( owner.host.activity,
				new ConsentFormDismissListener( this ) );
	}
}
