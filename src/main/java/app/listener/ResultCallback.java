/*
 * An abstract callback that receives an ActivityCallback on success or an error string on failure.
 */
package app.listener;

import app.callback.ActivityCallback;

public abstract class ResultCallback {

	// callback with result
	public abstract void onResult( ActivityCallback callback );

	public abstract void onError( String error );
}
