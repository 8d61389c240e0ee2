package com.lanrano.ads;

import core.AdUnitConfig;
import core.BannerAd;

import support.BannerListener;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Admob extends BannerAd {
   public BannerListener adListener;
   public static Handler initHandler = null;
   public AdView adView;

   public Admob(Context context, AdUnitConfig adUnitConfig, Handler uiHandler) {
      super(context, adUnitConfig, uiHandler);
   }

   /**
    * The anchored adaptive banner size for the given width in the current orientation.
    */
   public static AdSize getAdaptiveSize(Context context, int widthDp) {
      return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, widthDp);
   }

   public void setNPA(boolean enabled) {
   }

   /**
    * Any call turns smart banners on; mode only picks the variant, so this method cannot switch
    * them off.
    */
   @Override
   public void setUseSmartBanner(int mode) {
      this.useSmartBanner = true;
      this.smartBannerMode = mode;
   }

   /**
    * The view and its listener are made on the first load; each load requests a new banner of
    * the adaptive size for widthDp, or the default size without smart banners.
    */
   @Override
   public void load(int widthDp) {
      if (this.adView == null) {
         this.adView = new AdView(this.context);
         this.adView.setAdUnitId(this.config.unitId);
         this.adListener = new BannerListener(this);
         this.adView.setAdListener(this.adListener);
      }
      this.adView.setAdSize(this.useSmartBanner ? getAdaptiveSize(this.context, widthDp) : AdSize.BANNER);
      this.adView.loadAd(new AdRequest.Builder().build());
   }

   @Override
   public View getView() {
      return this.adView;
   }

   @Override
   public void pause() {
      if (this.adView != null) {
         this.adView.pause();
      }
   }

   @Override
   public void resume() {
      if (this.adView != null) {
         this.adView.resume();
      }
   }

   @Override
   public void destroy() {
      if (this.adView != null) {
         this.adView.destroy();
         this.adView = null;
      }
   }
}
