package com.lanrano.ads;

import callbacks.InterstitialLoadCallback;

import core.AdUnitConfig;
import core.BannerAd;
import core.FullScreenAd;
import core.FullScreenListener;

import support.AdRequestWrapper;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest$Builder;
import com.google.android.gms.internal.ads.Za;

import interstitial.InterstitialLoader;

public class AdmobInt extends FullScreenAd {
   public Za interstitialAd;

   public AdmobInt(AdUnitConfig adUnitConfig, FullScreenListener listener) {
      super(adUnitConfig, listener);
   }

   /**
    * Interstitials require API level 14 or later.
    */
   @Override
   public final boolean isSupported() {
      return BannerAd.getOSVersion() >= 14;
   }

   @Override
   public final void load(Activity activity) {
      AdRequest$Builder builder = new AdRequest$Builder(0);
      InterstitialLoader.load(activity, this.config.unitId, new AdRequestWrapper(builder), new InterstitialLoadCallback(this, 2));
   }

   /**
    * A loaded ad is shown at most once, because the reference is cleared after showing. A second
    * show reports result 0 with false until a new load completes.
    */
   @Override
   public final void show(Activity activity) {
      if (this.interstitialAd != null) {
         this.interstitialAd.c(activity);
         this.interstitialAd = null;
      } else {
         this.notifyResult(0, false);
      }

   }
}
