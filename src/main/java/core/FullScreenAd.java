/*
 * Base of one unit's full-screen ad: subclasses load and show it and then call notifyResult, which
 * passes the outcome to the listener given at construction.
 */
package core;

import android.app.Activity;

/**
 * Full-screen ad of one ad unit.
 */
public abstract class FullScreenAd {

	public final AdUnitConfig config;
	public final FullScreenListener listener;

	public FullScreenAd(AdUnitConfig config, FullScreenListener listener) {
		this.config = config;
		this.listener = listener;
	}

	public abstract boolean isSupported();

	public abstract void load(Activity activity);

	public abstract void show(Activity activity);

	/**
	 * Does nothing here; a subclass can override it.
	 */
	public void release() {
	}

	public final void notifyResult(int code, boolean rewarded) {
		listener.onResult(code, rewarded);
	}
}
