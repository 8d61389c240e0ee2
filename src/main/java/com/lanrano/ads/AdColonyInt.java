/*
 * Fullscreen ad that always claims to be available while load, show and pause have empty bodies,
 * so none of these calls touches the ad data or the listener.
 */
package com.lanrano.ads;

import android.app.Activity;

import adbase.AdData;
import adbase.FullscreenAd;
import adbase.FullscreenAdListener;

public class AdColonyInt extends FullscreenAd {
    public AdColonyInt(AdData bd, FullscreenAdListener listener) {
        super(bd, listener);
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final void load(Activity activity) {
    }

    @Override
    public final void show(Activity activity) {
    }

    @Override
    public final void pause() {
    }
}
