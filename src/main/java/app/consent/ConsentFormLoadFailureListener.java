/*
 * Reports a consent form that could not load for request 9 as message 7, with arg1 2 and arg2 3
 * and the stored requestId. No consent state is changed.
 */
package app.consent;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormLoadFailureListener
		implements UserMessagingPlatform.OnConsentFormLoadFailureListener
{

	public final ConsentController owner;
	public final int requestId;

	public ConsentFormLoadFailureListener( ConsentController owner, int requestId ) {
		this.owner = owner;
		this.requestId = requestId;
	}

	@Override
	public final void onConsentFormLoadFailure( FormError formError ) {
		// Form failed to load — report failure.
		owner.sendMessage( 7, requestId,
				2, 3, null );
	}
}
