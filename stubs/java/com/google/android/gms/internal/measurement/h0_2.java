package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Analytics' event recorder: runs each event it is given, and the event
 * records itself in {@link #events}.
 */
public final class h0_2 {

	public final List<String> events = new ArrayList<>();

	public void a(c0_2 event) {
		event.run();
	}
}
