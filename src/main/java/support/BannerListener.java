package support;

import core.BannerAd;

/**
 * Load listener of a banner: hands each result to the banner's handler, message 1 loaded and
 * 2 failed with the error code as arg1.
 */
public final class BannerListener {

	public final BannerAd ad;

	public BannerListener(BannerAd ad) {
		this.ad = ad;
	}

	public void onAdLoaded() {
		ad.handler.obtainMessage(1, ad).sendToTarget();
	}

	public void onAdFailedToLoad(int errorCode) {
		ad.handler.obtainMessage(2, errorCode, 0, ad).sendToTarget();
	}
}
