package core;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.View;

/**
 * Banner of one ad unit. Its load results go to handler: message 1 loaded, 2 failed, with the ad
 * as obj.
 */
public abstract class BannerAd {

	public final Context context;
	public final AdUnitConfig config;
	public final Handler handler;
	// True while the ad's view runs, between resume and pause.
	public boolean active;
	public boolean useSmartBanner;
	public int smartBannerMode;

	public BannerAd(Context context, AdUnitConfig config, Handler handler) {
		this.context = context;
		this.config = config;
		this.handler = handler;
	}

	public static int getOSVersion() {
		return Build.VERSION.SDK_INT;
	}

	public abstract void setUseSmartBanner(int mode);

	public abstract void setNPA(boolean enabled);

	// Requests a banner as wide as widthDp.
	public abstract void load(int widthDp);

	// The view that shows the banner, or null before the first load.
	public abstract View getView();

	public abstract void pause();

	public abstract void resume();

	public abstract void destroy();
}
