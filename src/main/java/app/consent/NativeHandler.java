/*
 * The base of the native modules. Each holds its host, ad config and id, and receives requests
 * through handleMessage and lifecycle calls. It answers Unity through sendMessage, which wraps
 * type, request, two args and optional data in a JSON object and passes it to onNativeMessage on
 * the "[libCoreNativeBehaviour]" object.
 */
package app.consent;

import android.content.Intent;
import android.content.res.Configuration;

import ads.manager.AdManager;

import com.dorbebex.anative.ANative;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for native modules.
 * Subclasses handle incoming requests and send results to Unity via onNativeMessage.
 */
public abstract class NativeHandler {
	/**
	 * Kept in step by the default onResume and onPause; a subclass that overrides them must set it
	 * itself.
	 */
	public boolean visible;

	public final ANative host;
	public final AdManager config;
	// Sent as "co" in every message.
	public final int handlerId;

	public NativeHandler(int handlerId, ANative host, AdManager config) {
		this.handlerId = handlerId;
		this.host = host;
		this.config = config;
	}

	// Action codes are per-module.
	abstract public void handleMessage(int type, int request, int arg1, int arg2, JSONObject data);

	public void onCleanup() { }

	public void onResume() {
		this.visible = true;
	}

	public void onPause() {
		this.visible = false;
	}

	public void onDestroy() { }

	public void onNewIntent(Intent intent) { }

	public void onConfigurationChanged(Configuration config) { }

	public final void sendCode(int type, int request, int code) {
		sendMessage(type, request, code, 0, null);
	}

	public final void sendMessage(int type, int request, int arg1, int arg2, JSONObject data) {
		final int coreId = this.handlerId;
		final JSONObject msg = new JSONObject();
		try {
			msg.put("co", coreId);
			msg.put("c", type);
			msg.put("r", request);
			msg.put("a1", arg1);
			msg.put("a2", arg2);
			// Null data is sent as JSON null, so the "d" key is present in every message.
			msg.put("d", data == null ? JSONObject.NULL : data);
		} catch(JSONException e) {
			// If building the message fails, nothing is sent to Unity.
			return;
		}
		UnityPlayer.UnitySendMessage("[libCoreNativeBehaviour]", "onNativeMessage", msg.toString());
	}

	public final void sendWithData(int type, int request, JSONObject data) {
		sendMessage(type, request, 0, 0, data);
	}
}
