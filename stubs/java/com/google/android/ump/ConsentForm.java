package com.google.android.ump;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the consent SDK's form. Showing it takes the user's consent and closes; it can be
 * shown once, and not over a finishing activity. The close is reported on the main looper.
 */
public final class ConsentForm {

	public interface OnConsentFormDismissedListener {
		void onConsentFormDismissed(FormError error);
	}

	private final ConsentInformation information;
	private boolean shown;

	ConsentForm(ConsentInformation information) {
		this.information = information;
	}

	public void show(Activity activity, OnConsentFormDismissedListener listener) {
		FormError error = null;
		if (shown)
			error = new FormError(3, "the form was already shown");
		else if (activity == null || activity.isFinishing())
			error = new FormError(1, "no activity to show the form over");
		else {
			shown = true;
			information.giveConsent();
			Log.i("Consent", "consent form shown, consent given");
		}
		final FormError result = error;
		UserMessagingPlatform.post(() -> listener.onConsentFormDismissed(result), 0L);
	}
}
