package app.task;

import ads.view.AdEventListener;

import app.action.ActionTask;
import app.consent.ConsentController;

/**
 * Task of a type: type 6 runs its ActionTask; type 20 sends the rewarded ad's events of its
 * ConsentController as type 3, 1 closed with the reward and 2 without it or on error.
 */
public final class Task implements Runnable, AdEventListener {

	public final Object target;
	public final int type;

	public Task(Object target, int type) {
		this.target = target;
		this.type = type;
	}

	@Override
	public void run() {
		if (type == 6)
			((ActionTask) target).run();
	}

	@Override
	public void onAdShown() {
	}

	@Override
	public void onAdHidden() {
	}

	@Override
	public void onAdClosed() {
		if (type == 20)
			((ConsentController) target).sendCode(3, 0, 1);
	}

	@Override
	public void onAdError(int errorCode) {
		if (type == 20)
			((ConsentController) target).sendCode(3, 0, 2);
	}
}
