package app.action;

import app.consent.ConsentController;

import com.dorbebex.anative.ANative;

/**
 * Action of a type on the host: type 17, the ads SDK is ready, starts the ads module.
 */
public final class ActionTask implements Runnable {

	public final ANative host;
	public final int type;

	public ActionTask(ANative host, int type) {
		this.host = host;
		this.type = type;
	}

	@Override
	public void run() {
		if (type == 17) {
			ConsentController ads = (ConsentController) host.getModule(1);
			ads.started = true;
			ads.reloadAds(false);
		}
	}
}
