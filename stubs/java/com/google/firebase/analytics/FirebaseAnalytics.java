package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Analytics: one instance per application, which logs each event on
 * standard output and keeps its name in {@link #events}.
 */
public final class FirebaseAnalytics {

	private static FirebaseAnalytics instance;
	private static Context owner;

	public final List<String> events = new ArrayList<>();

	public static synchronized FirebaseAnalytics getInstance(Context context) {
		Context application = context.getApplicationContext();
		if (instance == null || owner != application) {
			instance = new FirebaseAnalytics();
			owner = application;
		}
		return instance;
	}

	public void logEvent(String name, Bundle params) {
		System.out.println("Analytics <- " + name + " " + params);
		events.add(name);
	}
}
