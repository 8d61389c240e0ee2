package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for Firebase Analytics' log-event task: records the event's name with its recorder
 * and logs it on standard output.
 */
public final class c0_2 implements Runnable {

	public final h0_2 recorder;
	public final String name;
	public final Bundle params;

	public c0_2(h0_2 recorder, String origin, String name, Bundle params, boolean fromApp) {
		this.recorder = recorder;
		this.name = name;
		this.params = params;
	}

	@Override
	public void run() {
		System.out.println("Analytics <- " + name + " " + params);
		recorder.events.add(name);
	}
}
