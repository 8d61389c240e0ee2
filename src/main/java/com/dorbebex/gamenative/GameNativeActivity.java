/*
 * Activity that owns the ANative bridge: onCreate builds it, and every later lifecycle callback
 * forwards to it. Resume, new intent and configuration changes call the platform first; pause and
 * destroy call the bridge first, while the activity is still live.
 */
package com.dorbebex.gamenative;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dorbebex.anative.ANative;

/**
 * Launcher activity. Creates the native bridge and hands it every lifecycle call.
 */
public class GameNativeActivity extends Activity {

	private ANative state;

	public ANative getState() {
		return state;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The ANative constructor also stores itself in ANative.instance, which Unity's static
		// sendMessage reads.
		state = new ANative(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		state.onResume();
	}

	@Override
	protected void onPause() {
		state.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		state.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		state.onNewIntent(intent);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		state.onConfigurationChanged(newConfig);
	}
}
