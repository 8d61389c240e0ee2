/*
 * Carries one request to a module by id. run looks the module up on the shared ANative instance
 * and calls its handleMessage with the stored fields, so delivery happens on whatever thread runs
 * the task. An id with no module drops the request silently.
 */
package app.nativecall;

import com.dorbebex.anative.ANative;

import app.consent.NativeHandler;

import org.json.JSONObject;

/**
 * Runnable that delivers a message to the native module with the given id.
 */
public final class NativeMessageTask implements Runnable {

	public final int handlerId;
	public final int code;
	public final int requestId;
	public final int arg1;
	public final int arg2;
	public final JSONObject data;

	public NativeMessageTask(
			int handlerId, int code, int requestId,
			int arg1, int arg2, JSONObject data ) {
		this.handlerId = handlerId;
		this.code = code;
		this.requestId = requestId;
		this.arg1 = arg1;
		this.arg2 = arg2;
		this.data = data;
	}

	@Override public final void run() {
		NativeHandler handler = ANative.instance.getModule( handlerId );
		if( handler != null )
			handler.handleMessage( code, requestId, arg1, arg2, data );
	}
}
