package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import support.BannerListener;

/**
 * Stand-in for the ads SDK's banner view: a plain coloured bar of the asked size. A load answers
 * on the main looper: loaded, or failed with code 1 when the view has no unit id or is destroyed.
 */
public final class AdView extends View {

	private String unitId;
	private AdSize size = AdSize.BANNER;
	private BannerListener listener;
	private boolean destroyed;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(0xFF2E7D32);
	}

	public void setAdUnitId(String unitId) {
		this.unitId = unitId;
	}

	public void setAdSize(AdSize size) {
		this.size = size;
		requestLayout();
	}

	public void setAdListener(BannerListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		final boolean loaded = !destroyed && unitId != null && unitId.length() > 0;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener == null)
				return;
			if (loaded)
				listener.onAdLoaded();
			else
				listener.onAdFailedToLoad(1);
		});
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
		destroyed = true;
		listener = null;
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize(Math.round(size.width * density), widthSpec),
				resolveSize(Math.round(size.height * density), heightSpec));
	}
}
