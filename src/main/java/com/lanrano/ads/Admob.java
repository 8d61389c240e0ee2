package com.lanrano.ads;

import core.AdUnitConfig;
import core.BannerAd;

import support.BannerListener;
import support.BannerSize;

import android.content.Context;
import android.os.Handler;

import sizing.AdSizes;

public class Admob extends BannerAd {
   public BannerListener adListener;
   public static Handler handler = null;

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
}
