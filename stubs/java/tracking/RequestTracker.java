package tracking;

import com.samsung.android.sdk.iap.lib.util.InProgressHandler$IapInProgressException;

import requests.RequestQueue;

/**
 * Stand-in for the billing library's in-progress guard: one request at a time. A request begun
 * while another runs is cancelled: taken off the queue if it was queued.
 */
public final class RequestTracker {

	private static boolean busy;
	private static Object current;

	public static void begin() throws InProgressHandler$IapInProgressException {
		Object newest = RequestQueue.pending.peekLast();
		if (busy) {
			if (newest != null && newest != current)
				RequestQueue.pending.removeLast();
			throw new InProgressHandler$IapInProgressException();
		}
		busy = true;
		current = newest;
	}

	public static void end() {
		busy = false;
		current = null;
	}
}
