package com.google.android.gms.internal.ads;

import android.content.Context;
import android.text.TextUtils;

import com.lanrano.inapp.PurchaseCallback;

import requests.RequestQueue;
import state.CallbackHolder;

/**
 * Stand-in for the billing library's helper: a operation mode, b whether errors show a dialog,
 * c the context, d the package name, e the holder of the running payment's callback.
 */
public final class io {

	// The helper made last; the payment screen answers through it.
	public static io instance;

	public int a;
	public boolean b;
	public Object c;
	public Object d;
	public Object e = new CallbackHolder();

	private io(Context context) {
		c = context;
		d = context.getPackageName();
	}

	public static io a(Context context) {
		instance = new io(context);
		return instance;
	}

	// Checks a payment's arguments.
	public static void b(String itemId, PurchaseCallback callback) {
		if (TextUtils.isEmpty(itemId) || callback == null)
			throw new IllegalArgumentException("_itemId is null or empty");
	}

	// True when requests wait for the service.
	public boolean c() {
		return !RequestQueue.pending.isEmpty();
	}
}
