package ads.view;

import android.app.Activity;

import com.lanrano.ads.AdmobInt;

import core.AdUnitConfig;
import core.FullScreenAd;
import core.FullScreenListener;

/**
 * Full-screen ad of the first unit. A result tells the listener: code 0 is an error, any other
 * code a close.
 */
public class InterstitialAd implements FullScreenListener {

	// True when there is a unit to show.
	public final boolean active;
	public boolean destroyed;
	public Activity activity;
	public AdEventListener listener;
	public AdUnitConfig[] units;
	// Kept for the ad's requests.
	public boolean muted;
	public FullScreenAd ad;

	public InterstitialAd(Activity activity, AdUnitConfig[] units, AdEventListener listener) {
		this.activity = activity;
		this.units = units;
		this.listener = listener;
		this.active = units != null && units.length > 0;
	}

	FullScreenAd createAd(AdUnitConfig unit) {
		return new AdmobInt(unit, this);
	}

	/**
	 * Returns the ad of the first unit, made on the first call; null without units or once
	 * destroyed.
	 */
	public FullScreenAd reload() {
		if (ad == null && active && !destroyed)
			ad = createAd(units[0]);
		return ad;
	}

	// Loads the ad.
	public void setVisible(boolean visible) {
		FullScreenAd ad = reload();
		if (ad != null && ad.isSupported())
			ad.load(activity);
	}

	// Shows the loaded ad; without an ad the listener hears an error.
	public void showAd() {
		FullScreenAd ad = reload();
		if (ad != null)
			ad.show(activity);
		else
			onResult(0, false);
	}

	public void setMuted(boolean muted) {
		this.muted = muted;
	}

	@Override
	public void onResult(int code, boolean rewarded) {
		if (listener == null)
			return;
		if (code == 0)
			listener.onAdError(code);
		else
			listener.onAdClosed();
	}
}
