/*
 * A native module holding an integer-keyed map that starts empty and is not filled by this class.
 * Request 1 reports the keys as a list under "l" through sendWithData. Requests 2, 3 and 4 look up
 * id arg1 and, when no entry exists, answer with arg2 2, 1 and 2. onNewIntent and onCleanup walk
 * the stored entries.
 */
package app.consent;

import android.content.Intent;

import ads.manager.AdManager;

import com.dorbebex.anative.ANative;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KeyedNativeHandler extends NativeHandler {

	public final HashMap<Integer, Object> entries;

	public KeyedNativeHandler(int handlerId, ANative host, AdManager config) {
		super(handlerId, host, config);
		// Capacity 0. While the map stays empty, every lookup below returns null and the plain
		// replies are sent.
		entries = new HashMap<>(0);
	}

	// Stored entries are never of a usable type, so any entry found raises ClassCastException.
	@Override
	public final void handleMessage(int type, int requestId, int arg1, int arg2, JSONObject data) {
		final HashMap<Integer, Object> entries = this.entries;
		switch (type) {
			case 1: {
				final JSONObject info = new JSONObject();
				final JSONArray list = new JSONArray();
				try {
					// The array is attached before it is filled, so keys added in the loop still
					// appear in the sent object. On a JSONException, the reply is still sent.
					info.putOpt("l", list);
					if (entries != null)
						for (Integer k : entries.keySet())
							list.put(k.intValue());
				} catch (JSONException ignore) { }
				sendWithData(1, requestId, info);
				break;
			}
			case 2: {
				// arg1 is autoboxed to the Integer key.
				final Object handler = entries != null ? entries.get(arg1) : null;
				if (handler != null) throw new ClassCastException();
				else
					sendMessage(2, requestId, arg1, 2, null);
				break;
			}
			case 3: {
				final Object handler = entries != null ? entries.get(arg1) : null;
				if(handler != null) throw new ClassCastException();
				else
					sendMessage(3, requestId, arg1, 1, null);
				break;
			}
			case 4: {
				final Object handler = entries != null ? entries.get(arg1) : null;
				if (handler != null) throw new ClassCastException();
				else
					sendMessage(4, requestId, arg1, 2, null);
				break;
			}
		}
	}

	@Override
	public final void onNewIntent(Intent intent) {
		final HashMap<Integer, Object> entries = this.entries;
		if (entries != null)
			for (Object handler: entries.values())
				throw new ClassCastException();
	}

	@Override
	public final void onCleanup() {
		final HashMap<Integer, Object> entries = this.entries;
		if (entries != null)
			for (Object handler: entries.values())
				throw new ClassCastException();
	}
}
