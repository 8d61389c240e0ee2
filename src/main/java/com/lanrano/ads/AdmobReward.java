package com.lanrano.ads;

import callbacks.RewardedLoadCallback;

import core.AdUnitConfig;
import core.BannerAd;
import core.FullScreenAd;
import core.FullScreenListener;

import support.AdRequestWrapper;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest$Builder;
import com.google.android.gms.internal.ads.Jd;

import rewards.ActivityCallback;

public class AdmobReward extends FullScreenAd {
   public Jd rewardedAd;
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
      AdRequest$Builder builder = new AdRequest$Builder(0);
      Jd.a(activity, this.config.unitId, new AdRequestWrapper(builder), new RewardedLoadCallback(this, 2));
   }

   /**
    * Dropping the reference makes the next show report failure until load runs again.
    */
   @Override
   public final void release() {
      this.rewardedAd = null;
   }

   /**
    * rewardPending is reset before each showing so a flag from an earlier showing does not carry
    * over. The ad is single use. With nothing loaded, result 0 with false is reported at once.
    */
   @Override
   public final void show(Activity activity) {
      if (this.rewardedAd != null) {
         this.rewardPending = false;
         this.rewardedAd.b(activity, new ActivityCallback(this));
         this.rewardedAd = null;
      } else {
         this.notifyResult(0, false);
      }

   }
}
