package ads.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lanrano.ads.Admob;
import com.lanrano.helper.MessageHandler;

import core.AdUnitConfig;
import core.BannerAd;
import core.WeakHandler;

import java.lang.ref.WeakReference;

/**
 * Banner container. Loads the current unit's banner once ads are allowed (loadAds), shows it,
 * tells the listener when it is shown or hidden, and loads a new one every refreshDelay.
 * Handler messages: 1 a banner loaded, 2 a load failed, 3 refresh.
 */
public class BannerView extends FrameLayout implements MessageHandler {

	public static final boolean DEBUG = false;

	public final AdUnitConfig[] units;
	// True when there is a unit to show.
	public final boolean enabled;
	// The first unit's ad has been made.
	public boolean prepared;
	// The ad of the current unit.
	public BannerAd currentAd;
	// The ad whose view is on screen.
	public BannerAd activeAd;
	// Set by loadAds: ads may be requested.
	public boolean started;
	// True between resume and pause.
	public boolean playing;
	// The banner is on screen.
	public boolean visible;
	// The orientation of the last load.
	public boolean landscape;
	// An alpha animation is running.
	public boolean animating;
	// The orientation changed during an animation.
	public boolean relayoutPending;
	// The banner is wanted on screen, from scheduleRefresh until hide.
	public boolean showPending;
	// Show again once the running hide ends.
	public boolean showAfterHide;
	// A hide is running.
	public boolean transitioning;
	// A refresh is queued.
	public boolean scheduled;
	public long refreshDelay = 60000L;
	public boolean alphaAnimation;
	public final Handler handler;
	public final Handler mainHandler;
	public AdEventListener listener;
	public boolean destroyed;

	public BannerView(Context context, AdUnitConfig[] units) {
		super(context);
		this.units = units;
		this.enabled = units != null && units.length > 0;
		WeakHandler handler = new WeakHandler();
		handler.target = new WeakReference<>(this);
		this.handler = handler;
		this.mainHandler = new Handler(Looper.getMainLooper());
		this.landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		setVisibility(GONE);
	}

	public void setShowWithAlphaAnimation(boolean alphaAnimation) {
		this.alphaAnimation = alphaAnimation;
	}

	public BannerAd createAd(AdUnitConfig unit) {
		Admob ad = new Admob(getContext(), unit, handler);
		ad.setUseSmartBanner(0);
		return ad;
	}

	public void resume() {
		playing = true;
		if (started && activeAd != null && !activeAd.active) {
			activeAd.active = true;
			activeAd.resume();
		}
	}

	/**
	 * Allows ad requests. A banner that is wanted and has none yet is requested now; with withAds
	 * a banner already shown is requested again.
	 */
	public void loadAds(boolean npa, boolean withAds) {
		if (destroyed || currentAd == null)
			return;
		started = true;
		currentAd.setNPA(npa);
		if (showPending && (withAds || activeAd == null))
			scheduleRefresh(0L);
	}

	public void scheduleRefresh(long delay) {
		if (destroyed || !enabled)
			return;
		showPending = true;
		scheduled = true;
		handler.removeMessages(3);
		handler.sendEmptyMessageDelayed(3, delay);
	}

	// Requests a banner for the current orientation, once ads are allowed and the activity runs.
	public void refresh() {
		if (destroyed || !showPending || !started || !playing || currentAd == null)
			return;
		landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		currentAd.load(getResources().getConfiguration().screenWidthDp);
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				if (msg.obj == currentAd)
					show(currentAd);
				if (showPending)
					scheduleRefresh(refreshDelay);
				break;
			case 2:
				if (showPending)
					scheduleRefresh(refreshDelay);
				break;
			case 3:
				scheduled = false;
				refresh();
				break;
		}
	}

	private void show(BannerAd ad) {
		if (destroyed || !showPending)
			return;
		View view = ad.getView();
		if (view.getParent() == null)
			addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		activeAd = ad;
		if (playing && !ad.active) {
			ad.active = true;
			ad.resume();
		}
		// A banner wanted again while it is being hidden shows once the hide ends.
		if (transitioning)
			showAfterHide = true;
		if (visible)
			return;
		visible = true;
		setVisibility(VISIBLE);
		if (listener != null)
			listener.onAdShown();
		if (alphaAnimation) {
			animating = true;
			setAlpha(0f);
			animate().alpha(1f).setDuration(300L).withEndAction(this::shown);
		}
	}

	// End of the show animation: an orientation change that came meanwhile is laid out now.
	private void shown() {
		animating = false;
		if (relayoutPending) {
			relayoutPending = false;
			hide();
			showAfterHide = true;
		}
	}

	// Takes the banner off screen; a refresh is no longer queued.
	public void hide() {
		showPending = false;
		scheduled = false;
		handler.removeMessages(3);
		if (!visible || transitioning)
			return;
		transitioning = true;
		if (alphaAnimation) {
			animating = true;
			animate().cancel();
			animate().alpha(0f).setDuration(300L).withEndAction(this::hidden);
		} else {
			hidden();
		}
	}

	private void hidden() {
		animating = false;
		relayoutPending = false;
		transitioning = false;
		visible = false;
		setVisibility(GONE);
		if (listener != null)
			listener.onAdHidden();
		if (showAfterHide) {
			showAfterHide = false;
			scheduleRefresh(0L);
		}
	}

	public void clearAds() {
		if (currentAd != null)
			currentAd.destroy();
		removeAllViews();
		currentAd = null;
		activeAd = null;
		visible = false;
	}
}
