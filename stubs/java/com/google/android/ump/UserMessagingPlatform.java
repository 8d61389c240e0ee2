package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent SDK's entry points. A form loads once consent information has been
 * requested successfully and while online; it is shown only while the user has not consented.
 * Answers come on the main looper.
 */
public final class UserMessagingPlatform {

	public interface OnConsentFormLoadSuccessListener {
		void onConsentFormLoadSuccess(ConsentForm form);
	}

	public interface OnConsentFormLoadFailureListener {
		void onConsentFormLoadFailure(FormError error);
	}

	private static ConsentInformation information;
	private static Context owner;

	public static synchronized ConsentInformation getConsentInformation(Context context) {
		Context application = context.getApplicationContext();
		if (information == null || owner != application) {
			information = new ConsentInformation(application);
			owner = application;
		}
		return information;
	}

	public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success,
			OnConsentFormLoadFailureListener failure) {
		final FormError error = loadError(getConsentInformation(context));
		final ConsentForm form = error == null ? new ConsentForm(getConsentInformation(context)) : null;
		post(() -> {
			if (error == null)
				success.onConsentFormLoadSuccess(form);
			else
				failure.onConsentFormLoadFailure(error);
		}, 0L);
	}

	public static void loadAndShowConsentFormIfRequired(Activity activity,
			ConsentForm.OnConsentFormDismissedListener listener) {
		ConsentInformation info = getConsentInformation(activity);
		FormError error = loadError(info);
		// Only the stored consent flag decides here; the SDK shows the form when
		// getConsentStatus() reports REQUIRED, a status this stub never keeps.
		if (error == null && !info.consentGiven()) {
			new ConsentForm(info).show(activity, listener);
			return;
		}
		post(() -> listener.onConsentFormDismissed(error), 0L);
	}

	private static FormError loadError(ConsentInformation info) {
		if (!info.updated)
			return new FormError(1, "consent information was not requested");
		if (ConsentInformation.offline)
			return new FormError(2, "network error");
		return null;
	}

	static void post(Runnable answer, long delayMillis) {
		new Handler(Looper.getMainLooper()).postDelayed(answer, delayMillis);
	}
}
