package ads.view;

/**
 * Hears ad events: a banner shown or hidden, a full-screen ad closed or failed.
 */
public interface AdEventListener {
	void onAdShown();

	void onAdHidden();

	void onAdClosed();

	void onAdError(int errorCode);
}
