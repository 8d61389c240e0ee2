package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.h0_2;

/**
 * Stand-in for Firebase Analytics: one instance per application, whose recorder {@link #a} keeps
 * the events that are logged.
 */
public final class FirebaseAnalytics {

	private static FirebaseAnalytics instance;
	private static Context owner;

	public final h0_2 a = new h0_2();

	public static synchronized FirebaseAnalytics getInstance(Context context) {
		Context application = context.getApplicationContext();
		if (instance == null || owner != application) {
			instance = new FirebaseAnalytics();
			owner = application;
		}
		return instance;
	}
}
