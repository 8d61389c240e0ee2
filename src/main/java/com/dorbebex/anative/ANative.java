package com.dorbebex.anative;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import ads.manager.AdManager;

import app.callback.ActivityCallback;
import app.consent.BillingModule;
import app.consent.ConsentController;
import app.consent.KeyedNativeHandler;
import app.consent.NativeHandler;
import app.consent.ShareHandler;
import app.nativecall.NativeMessageTask;

import com.dorbebex.gamenative.GameNativeActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge between Unity and the native modules. Unity calls sendMessage; each module answers
 * through NativeHandler.sendMessage.
 */
public final class ANative {

	public static ANative instance;

	public final GameNativeActivity activity;
	public final ActivityCallback callback;
	// Set once the ads SDK start has been asked for.
	public boolean adsInitialized;
	// Indexed by module id; index 0 is unused.
	public final NativeHandler[] modules;

	public ANative(GameNativeActivity activity) {
		this.activity = activity;
		this.callback = new ActivityCallback(activity);
		AdManager config = new AdManager(activity);
		modules = new NativeHandler[] {
				null,
				new ConsentController(1, this, config),
				new ShareHandler(2, this, config, 0),
				new ShareHandler(3, this, config, 1),
				new BillingModule(4, this, config),
				new KeyedNativeHandler(5, this, config),
				new ShareHandler(6, this, config, 2),
		};
		instance = this;
	}

	public NativeHandler getModule(int id) {
		return id > 0 && id < modules.length ? modules[id] : null;
	}

	/**
	 * Called by Unity. A null or empty data has no data; data that is not a JSON object drops
	 * the message.
	 */
	public static void sendMessage(int handlerId, int code, int requestId, int arg1, int arg2, String data) {
		JSONObject json = null;
		if (data != null && data.length() > 0) {
			try {
				json = new JSONObject(data);
			} catch (JSONException e) {
				Log.e("ANative", "Bad data for module " + handlerId + ": " + data);
				return;
			}
		}
		instance.activity.runOnUiThread(new NativeMessageTask(handlerId, code, requestId, arg1, arg2, json));
	}

	public void onResume() {
		for (NativeHandler module : modules)
			if (module != null) module.onResume();
	}

	public void onPause() {
		for (NativeHandler module : modules)
			if (module != null) module.onPause();
	}

	public void onDestroy() {
		for (NativeHandler module : modules) {
			if (module != null) {
				module.onCleanup();
				module.onDestroy();
			}
		}
	}

	public void onNewIntent(Intent intent) {
		for (NativeHandler module : modules)
			if (module != null) module.onNewIntent(intent);
	}

	public void onConfigurationChanged(Configuration config) {
		for (NativeHandler module : modules)
			if (module != null) module.onConfigurationChanged(config);
	}
}
