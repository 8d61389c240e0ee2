package app.callback;

import android.app.Activity;

/**
 * Holds the activity that the ads SDK start runs for.
 */
public final class ActivityCallback {

	public final Activity activity;

	public ActivityCallback(Activity activity) {
		this.activity = activity;
	}
}
