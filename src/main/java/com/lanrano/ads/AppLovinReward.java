/*
 * Wraps an AppLovin incentivized interstitial as a rewarded FullscreenAd. The class is its own
 * load listener: load preloads through it, and adReceived or failedToReceiveAd turn the outcome
 * into onLoaded(true) or onLoaded(false). show plays the ad with reward and display listeners when
 * it is ready, and otherwise ends at once with onFinished(0, false).
 */
package com.lanrano.ads;

import android.app.Activity;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import rewards.RewardListener;

import listeners.RewardDisplayListener;

import adbase.AdData;
import adbase.BannerAd;
import adbase.FullscreenAd;
import adbase.FullscreenAdListener;

public class AppLovinReward extends FullscreenAd
        implements AppLovinAdLoadListener {
    public AppLovinIncentivizedInterstitial mRwdAd;
    public boolean rewardPending;

    public AppLovinReward(AdData bd, FullscreenAdListener listener) {
        super(bd, listener);
    }

    @Override
    public final boolean isAvailable() {
        return BannerAd.getOSVersion() >= 14;
    }

    @Override
    public final void load(Activity activity) {
        if (this.mRwdAd == null) {
            this.mRwdAd = AppLovinIncentivizedInterstitial.create(activity);
        }

        // Runs on every load, even when the ad object already exists, so repeated loads request a
        // new preload.
        this.mRwdAd.preload(this);
    }

    @Override
    public final void destroy() {
        this.mRwdAd = null;
    }

    @Override
    public final void show(Activity activity) {

        // mRwdAd is dereferenced without a check, so show must follow a load made after the last
        // destroy.
        if (this.mRwdAd.isAdReadyToDisplay()) {
            this.rewardPending = false;
            this.mRwdAd.show(activity, new RewardListener(this),
                null, new RewardDisplayListener(this, 8));
        } else {
            // not ready: finish right away without a reward
            this.onFinished(0, false);
        }
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void adReceived(AppLovinAd appLovinAd) {
        this.onLoaded(true);
    }

    @Override
    public final void failedToReceiveAd(int errorCode) {
        this.onLoaded(false);
    }
}
