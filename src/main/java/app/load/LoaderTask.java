package app.load;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;
import com.lanrano.ads.Admob;

/**
 * Runs on its own thread. Kind 5 starts the ads SDK, then posts task to Admob.initHandler.
 */
public final class LoaderTask implements Runnable {

	public final int kind;
	public final Activity activity;
	public final Runnable task;
	public final boolean flag;

	public LoaderTask(int kind, Activity activity, Runnable task, boolean flag) {
		this.kind = kind;
		this.activity = activity;
		this.task = task;
		this.flag = flag;
	}

	@Override
	public void run() {
		if (kind == 5) {
			MobileAds.initialize(activity);
			Admob.initHandler.post(task);
		}
	}
}
