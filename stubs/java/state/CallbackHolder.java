package state;

import com.lanrano.inapp.PurchaseCallback;

/**
 * Stand-in for the billing library's holder of the running payment's callback.
 */
public final class CallbackHolder {

	public PurchaseCallback callback;
}
