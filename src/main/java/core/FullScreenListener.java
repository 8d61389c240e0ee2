package core;

/**
 * Hears how a full-screen ad ended. code 0 is a failure, any other code a close.
 */
public interface FullScreenListener {
	void onResult(int code, boolean rewarded);
}
