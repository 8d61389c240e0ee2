package ads.view;

/**
 * Runs one banner action: type 0 refreshes the banner.
 */
public final class BannerRefreshTask implements Runnable {

	public final BannerView banner;
	public final int type;

	public BannerRefreshTask(BannerView banner, int type) {
		this.banner = banner;
		this.type = type;
	}

	@Override
	public void run() {
		if (type == 0)
			banner.refresh();
	}
}
