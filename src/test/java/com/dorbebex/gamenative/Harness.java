package com.dorbebex.gamenative;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;

import com.dorbebex.anative.ANative;
import com.google.android.ump.ConsentInformation;
import com.lanrano.ads.Admob;
import com.samsung.android.sdk.iap.lib.activity.PaymentActivity;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import requests.RequestQueue;
import tracking.RequestTracker;

/**
 * Does Unity's and Android's part for the tests and the example host: starts GameNativeActivity,
 * hands messages to ANative.sendMessage, lets the main looper and background threads run, and
 * reads the messages sent to Unity.
 */
public class Harness {

	public final ActivityController<GameNativeActivity> controller;
	public final GameNativeActivity activity;

	public Harness() {
		// A new process: no message sent yet, no ads SDK start, no billing request queued.
		UnityPlayer.messages.clear();
		Admob.initHandler = null;
		ConsentInformation.offline = false;
		ConsentInformation.latencyMillis = 0;
		ConsentInformation.privacyOptions = ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED;
		RequestQueue.pending.clear();
		RequestTracker.end();
		controller = Robolectric.buildActivity(GameNativeActivity.class).setup();
		activity = controller.get();
	}

	public ANative host() {
		return activity.getState();
	}

	public void send(int module, int code, int request, int arg1, int arg2, String data) {
		ANative.sendMessage(module, code, request, arg1, arg2, data);
	}

	// Runs the main looper for about a second of its time, letting background threads post.
	public void settle() {
		for (int i = 0; i < 4; i++) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		}
	}

	public void rotate() {
		boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		RuntimeEnvironment.setQualifiers(landscape ? "+port" : "+land");
		controller.configurationChange();
	}

	// The next activity started, or null.
	public Intent nextStarted() {
		return shadowOf(activity).getNextStartedActivity();
	}

	// Opens the payment screen that intent asks for, over the paused game, as Android would.
	public void open(Intent intent) {
		if (intent.getComponent() != null
				&& intent.getComponent().getClassName().equals(PaymentActivity.class.getName())) {
			controller.pause();
			Robolectric.buildActivity(PaymentActivity.class, intent).setup();
			controller.resume();
		}
	}

	// The messages sent to Unity, oldest first.
	public static List<JSONObject> replies() {
		List<JSONObject> replies = new ArrayList<>();
		try {
			for (String line : UnityPlayer.messages)
				replies.add(new JSONObject(line.substring(line.indexOf(' ') + 1)));
		} catch (JSONException e) {
			throw new AssertionError(e);
		}
		return replies;
	}

	// Codes, a1 and a2 of the messages of one module as "c/a1/a2", oldest first.
	public static List<String> codes(int module) {
		List<String> codes = new ArrayList<>();
		for (JSONObject reply : replies())
			if (reply.optInt("co") == module)
				codes.add(reply.optInt("c") + "/" + reply.optInt("a1") + "/" + reply.optInt("a2"));
		return codes;
	}
}
