/*
 * Loads and shows one AdMob rewarded ad for the configured unit id: load goes through
 * RewardedLoadCallback, show passes an ActivityCallback built on this object, and release drops a
 * held ad without showing it.
 */
package com.lanrano.ads;

import callbacks.RewardedLoadCallback;

import core.AdUnitConfig;
import core.BannerAd;
import core.FullScreenAd;
import core.FullScreenListener;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import rewards.ActivityCallback;

public class AdmobReward extends FullScreenAd {
   public RewardedAd rewardedAd;
   public boolean rewardPending;

   public AdmobReward(AdUnitConfig adUnitConfig, FullScreenListener listener) {
      super(adUnitConfig, listener);
   }

   @Override
   public final boolean isSupported() {
      return BannerAd.getOSVersion() >= 14;
   }

   @Override
   public final void load(Activity activity) {
      RewardedAd.load(activity, this.config.unitId, new AdRequest.Builder().build(), new RewardedLoadCallback(this, 2));
   }

   @Override
   public final void release() {
      this.rewardedAd = null;
   }

   @Override
   public final void show(Activity activity) {
      if (this.rewardedAd != null) {
         // Cleared before each show so that a value from an earlier show does not carry into this
         // one.
         this.rewardPending = false;
         this.rewardedAd.show(activity, new ActivityCallback(this));
         // Cleared after showing, so each loaded ad is shown once; a show with nothing held
         // reports notifyResult(0, false).
         this.rewardedAd = null;
      } else {
         this.notifyResult(0, false);
      }

   }
}
