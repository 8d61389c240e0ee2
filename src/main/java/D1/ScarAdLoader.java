/*
 * Turns interstitial, banner and rewarded load requests into loader objects and starts each one by
 * posting a task through com.google.firebase.b_2.e. The mode field chooses between two loader
 * families. Mode 0 builds F1 loaders and casts loaderParams to m. Every other mode builds B1
 * loaders and casts loaderParams to X0.c_2. In each method the ad handler is wrapped in a
 * callback, and that callback is stored in the loader's g field before the start task is posted.
 */
package D1;

import A.m;

import B1.e_2;
import B1.f_2;
import B1.i_2;
import B1.k_2;

import U.h_2;

import android.content.Context;

import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

import java.util.concurrent.ConcurrentHashMap;

import x1.c_2;

public final class ScarAdLoader implements d_2 {
    /**
     * Set once in the constructor; 0 selects the F1 loaders in every method and any other value
     * selects the B1 loaders.
     */
    public final int mode;
    public final ConcurrentHashMap adCache;
    public final com.unity3d.scar.adapter.common.b_2 common;
    /**
     * Must hold m for mode 0 and X0.c_2 otherwise when a load method runs; any other non-null type
     * fails at the cast with ClassCastException.
     */
    public Object loaderParams;
    public v0.a_2 adSource;
    public x1.a_2 adMetadata;

    public ScarAdLoader(com.unity3d.scar.adapter.common.b_2 commonParam, int mode) {
        this.mode = mode;
        this.adCache = new ConcurrentHashMap();
        this.common = commonParam;
    }

    @Override
    public final void a(Context context, c_2 adRequest, ScarInterstitialAdHandler interstitialAdHandler) {
        // Interstitial and rewarded loads use the same loader class within a mode; the final
        // constructor argument is 0 here and 1 in c.
        switch (this.mode) {
            default:
                f_2 adLoader = new f_2(context, adRequest, (X0.c_2) this.loaderParams, this.common, 0);
                i_2 callback = new i_2(interstitialAdHandler, adLoader);
                // The callback is set before the task is posted, so the started loader already has
                // a place to report to.
                adLoader.g = callback;
                com.google.firebase.b_2.e(new B.c_2(this, adLoader, adRequest, 24, (byte) 0));
                break;

            case 0: {
                F1.c_2 adLoader2 = new F1.c_2(context, adRequest, (m) this.loaderParams, this.common, 0);
                F1.d_2 callback2 = new F1.d_2(interstitialAdHandler, adLoader2);
                adLoader2.g = callback2;
                com.google.firebase.b_2.e(new B.c_2(this, adLoader2, adRequest, 4, (byte) 0));
                return;
            }
        }
    }

    @Override
    public final void b(Context context, BannerView bannerView, c_2 adRequest, int adWidth, int adHeight, ScarBannerAdHandler adHandler) {
        switch (this.mode) {
            case 0: {
                F1.a_2 adLoader = new F1.a_2(context, adRequest, (m) this.loaderParams, this.common, 1);
                // View, size and the h_2 instance are all assigned before posting, so the start
                // task never sees them unset.
                adLoader.h = bannerView;
                adLoader.i = adWidth;
                adLoader.j = adHeight;
                adLoader.k = new h_2(context);
                F1.b_2 callback = new F1.b_2(adHandler, adLoader);
                adLoader.g = callback;
                // TaskRunner type 0 calls b(null) on this loader.
                com.google.firebase.b_2.e(new TaskRunner(adLoader, 0));
                return;
            }

            default: {
                B1.c_2 adLoader2 = new B1.c_2(context, adRequest, (X0.c_2) this.loaderParams, this.common, 0);
                adLoader2.h = bannerView;
                adLoader2.i = adWidth;
                adLoader2.j = adHeight;
                adLoader2.k = new h_2(context);
                e_2 callback2 = new e_2(adHandler, adLoader2);
                adLoader2.g = callback2;
                com.google.firebase.b_2.e(new z1.a_2(adLoader2, 0));
                return;
            }
        }
    }

    @Override
    public final void c(Context context, c_2 adRequest, ScarRewardedAdHandler rewardedAdHandler) {
        switch (this.mode) {
            case 0: {
                F1.c_2 adLoader = new F1.c_2(context, adRequest, (m) this.loaderParams, this.common, 1);
                F1.e_2 callback = new F1.e_2(rewardedAdHandler, adLoader);
                adLoader.g = callback;
                com.google.firebase.b_2.e(new B.c_2(this, adLoader, adRequest, 5, (byte) 0));
                return;
            }

            default: {
                // Same pattern as the interstitial default branch, with final argument 1 and a k_2
                // callback wrapping the rewarded handler.
                f_2 adLoader2 = new f_2(context, adRequest, (X0.c_2) this.loaderParams, this.common, 1);
                k_2 callback2 = new k_2(rewardedAdHandler, adLoader2);
                adLoader2.g = callback2;
                com.google.firebase.b_2.e(new B.c_2(this, adLoader2, adRequest, 25, (byte) 0));
                return;
            }
        }
    }
}
