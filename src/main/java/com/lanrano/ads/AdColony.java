/*
 * Banner ad that reports support on every device, records the smart-banner flag and gravity when
 * asked, and ignores the NPA value; everything else comes from BannerAd.
 */
package com.lanrano.ads;

import android.content.Context;
import android.os.Handler;

import adbase.AdData;
import adbase.BannerAd;

public class AdColony extends BannerAd {
    public AdColony(Context context, AdData bd, Handler h) {
        super(context, bd, h);
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public void setUseSmartBanner(int gravity) {
        smartBanner = true;
        this.smartBannerGravity = gravity;
    }

    @Override
    public void setNPA(boolean val) {
    }
}
