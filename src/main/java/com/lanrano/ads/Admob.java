package com.lanrano.ads;

import ads.util.AdHandle;

import core.AdUnitConfig;
import core.BannerAd;

import support.AdRequestWrapper;
import support.BannerListener;
import support.BannerSize;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.ads.AdRequest$Builder;

import sizing.AdSizes;

public class Admob extends BannerAd {
   public BannerListener adListener;
   public static Handler initHandler = null;
   public AdHandle adHandle;

   public Admob(Context context, AdUnitConfig adUnitConfig, Handler uiHandler) {
      super(context, adUnitConfig, uiHandler);
   }

   /**
    * Builds the banner size for the given size code with a zero third argument; the result is
    * always marked adaptive before it is returned.
    */
   public static BannerSize buildRequest(Context context, int size) {
      BannerSize adRequest = BannerSize.DEFAULT;
      adRequest = AdSizes.create(context, size, 0);
      adRequest.adaptive = true;
      return adRequest;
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
      if (this.adHandle == null) {
         this.adHandle = new AdHandle(this.context);
         this.adHandle.setAdUnitId(this.config.unitId);
         this.adListener = new BannerListener(this);
         this.adHandle.setAdListener(this.adListener);
      }
      this.adHandle.setAdSize(this.useSmartBanner ? buildRequest(this.context, widthDp) : BannerSize.DEFAULT);
      this.adHandle.loadAd(new AdRequestWrapper(new AdRequest$Builder(0)));
   }

   @Override
   public View getView() {
      return this.adHandle;
   }

   @Override
   public void pause() {
      if (this.adHandle != null) {
         this.adHandle.pause();
      }
   }

   @Override
   public void resume() {
      if (this.adHandle != null) {
         this.adHandle.resume();
      }
   }

   @Override
   public void destroy() {
      if (this.adHandle != null) {
         this.adHandle.destroy();
         this.adHandle = null;
      }
   }
}
