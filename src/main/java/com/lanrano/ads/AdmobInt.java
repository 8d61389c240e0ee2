/*
 * Loads an AdMob interstitial for the configured unit id, with the load result going to
 * InterstitialLoadCallback, and shows the ad held in interstitialAd at most once per load.
 */
package com.lanrano.ads;

import callbacks.InterstitialLoadCallback;

import core.AdUnitConfig;
import core.BannerAd;
import core.FullScreenAd;
import core.FullScreenListener;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdmobInt extends FullScreenAd {
   public InterstitialAd interstitialAd;

   public AdmobInt(AdUnitConfig adUnitConfig, FullScreenListener listener) {
      super(adUnitConfig, listener);
   }

   @Override
   public final boolean isSupported() {
      // Supported only from API level 14 upward, the same cut-off the rewarded and in-app code
      // use.
      return BannerAd.getOSVersion() >= 14;
   }

   @Override
   public final void load(Activity activity) {
      InterstitialAd.load(activity, this.config.unitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(this, 2));
   }

   @Override
   public final void show(Activity activity) {
      if (this.interstitialAd != null) {
         this.interstitialAd.show(activity);
         // Dropping the ad after showing means a second show without a new load falls through to
         // notifyResult(0, false).
         this.interstitialAd = null;
      } else {
         this.notifyResult(0, false);
      }

   }
}
