/*
 * Starts the AppLovin SDK only once npaSet has been called, either during that call or in a later
 * create callback; the constructor stores itself as the static instance that getInstance returns.
 */
package com.lanrano.ads;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinLifecycle implements AdsLifecycleInt {
	private static AppLovinLifecycle instance;

	private boolean npaSet, inited;

	public static AppLovinLifecycle getInstance() {
		return instance;
	}

	public void npaSet(Activity activity) {
		npaSet = true;
		// Without this, a flag set after the create callback would leave the SDK uninitialized.
		if (!inited) onLifecycleCreate(activity);
	}

	public AppLovinLifecycle(Activity activity, AdsInfo info) {
		// The SDK id comes from the manifest, so any id passed here is rejected.
		if (info.id != null) {
			throw new RuntimeException("AppLovin id set in AdsInfo, which is wrong. The AppLovin id must be set in Manifest");
		}
		instance = this;
	}

	@Override
	public void onLifecycleCreate(Activity activity) {
		if (npaSet) {
			inited = true;
			AppLovinSdk.initializeSdk(activity);
		}
	}

	@Override
	public void onLifecycleStart(Activity activity) {}

	@Override
	public void onLifecycleResume(Activity activity) {}

	@Override
	public boolean onLifecycleBackPressed(Activity activity) { return false; }

	@Override
	public void onLifecyclePause(Activity activity) {}

	@Override
	public void onLifecycleStop(Activity activity) {}

	@Override
	public void onLifecycleDestroy(Activity activity) {}

}
