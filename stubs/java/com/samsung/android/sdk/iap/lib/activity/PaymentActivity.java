package com.samsung.android.sdk.iap.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.internal.k_2;
import com.google.android.gms.internal.ads.io;
import com.google.android.gms.internal.measurement.U1_2;
import com.lanrano.inapp.PurchaseCallback;

import items.PurchaseResult;
import state.CallbackHolder;
import tracking.RequestTracker;

/**
 * Stand-in for the billing library's payment screen for the item ITEM_ID. The user cancels: the
 * payment answers unpaid (code 1), unless a test has called approveNext. An item that is owned and
 * not consumed answers -1003, one missing from the catalogue -1002. It closes at once.
 */
public final class PaymentActivity extends Activity {

	private static boolean approveNext;

	// For tests: the next payment is made.
	public static void approveNext() {
		approveNext = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String itemId = getIntent().getStringExtra("ITEM_ID");
		boolean pay = approveNext;
		approveNext = false;
		k_2 response;
		PurchaseResult result = null;
		if (U1_2.owns(this, itemId))
			response = new k_2(-1003, "already owned");
		else if (U1_2.find(itemId) == null)
			response = new k_2(-1002, "item not found");
		else if (!pay)
			response = new k_2(1, "payment cancelled");
		else {
			result = U1_2.buy(this, itemId);
			response = new k_2(0, "ok");
		}
		Log.i("Payment", itemId + ": " + response.message);
		PurchaseCallback callback = ((CallbackHolder) io.instance.e).callback;
		RequestTracker.end();
		finish();
		callback.onPurchaseResponse(response, result);
	}
}
