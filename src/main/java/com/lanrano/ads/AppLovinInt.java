/*
 * Wraps an AppLovin interstitial dialog as a FullscreenAd available from OS version 14 up. load
 * builds the dialog only when none is held and attaches a DisplayListener and an
 * InterstitialLoadListener bound to this object; show displays the held dialog and drops it, and
 * destroy just drops it.
 */
package com.lanrano.ads;

import android.app.Activity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinSdk;

import callbacks.DisplayListener;

import adbase.AdData;
import adbase.InterstitialLoadListener;
import adbase.BannerAd;
import adbase.FullscreenAd;
import adbase.FullscreenAdListener;

public class AppLovinInt extends FullscreenAd {
    public AppLovinInterstitialAdDialog mIntAd;

    public AppLovinInt(AdData bd, FullscreenAdListener listener) {
        super(bd, listener);
    }

    @Override
    public final boolean isAvailable() {
        return BannerAd.getOSVersion() >= 14;
    }

    @Override
    public final void load(Activity activity) {
        if (this.mIntAd == null) {
            this.mIntAd = AppLovinInterstitialAd.create(
                    AppLovinSdk.getInstance(activity), activity);
            this.mIntAd.setAdDisplayListener(
                new DisplayListener(this, 7));
            this.mIntAd.setAdLoadListener(new InterstitialLoadListener(this));
        }
    }

    @Override
    public final void destroy() {
        this.mIntAd = null;
    }

    @Override
    public final void show(Activity activity) {

        if (this.mIntAd != null) {
            this.mIntAd.show();
            // Dropping the dialog after showing means each show needs a new load first; show
            // without a held dialog does nothing.
            this.mIntAd = null;
        }
    }

    @Override
    public final void pause() {

    }
}
