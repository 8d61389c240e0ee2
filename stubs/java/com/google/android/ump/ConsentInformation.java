package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the consent SDK's consent information, one per application. A request answers on
 * the main looper after latencyMillis: it fails while offline, else it succeeds. Whether the user
 * has consented is kept in the application's preferences. The settings are static fields that a
 * test may change: privacyOptions (not required unless changed), offline and latencyMillis.
 */
public final class ConsentInformation {

	public enum PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED }

	public interface OnConsentInfoUpdateSuccessListener {
		void onConsentInfoUpdateSuccess();
	}

	public interface OnConsentInfoUpdateFailureListener {
		void onConsentInfoUpdateFailure(FormError error);
	}

	public static PrivacyOptionsRequirementStatus privacyOptions = PrivacyOptionsRequirementStatus.NOT_REQUIRED;
	public static boolean offline;
	public static long latencyMillis;

	final SharedPreferences preferences;
	// True once a request has succeeded.
	boolean updated;

	ConsentInformation(Context application) {
		preferences = application.getSharedPreferences("consent_stand_in", Context.MODE_PRIVATE);
	}

	public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
			OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
		final boolean reachable = !offline;
		UserMessagingPlatform.post(() -> {
			if (reachable) {
				updated = true;
				success.onConsentInfoUpdateSuccess();
			} else {
				failure.onConsentInfoUpdateFailure(new FormError(2, "network error"));
			}
		}, latencyMillis);
	}

	public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
		return updated ? privacyOptions : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
	}

	boolean consentGiven() {
		return preferences.getBoolean("consent", false);
	}

	void giveConsent() {
		preferences.edit().putBoolean("consent", true).apply();
	}
}
