/*
 * Store state shared by InAppManager and the callbacks: the billing helper, the purchase-date
 * format, a weak handler and two flags. It queues owned-items queries either on request or when
 * the handler delivers message 1, which PurchaseCallback schedules on response code -1003. Its
 * listener, set in InAppManager.init, is the PurchaseCallback that every owned, product and
 * purchase result passes through.
 */
package com.lanrano.inapp;

import core.WeakHandler;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.lanrano.helper.MessageHandler;
import com.google.android.gms.internal.ads.io;
import com.google.android.gms.internal.measurement.U1_2;
import com.samsung.android.sdk.iap.lib.util.InProgressHandler$IapInProgressException;

import requests.QueryRequest;
import requests.RequestQueue;
import support.StoreBase;
import tracking.RequestTracker;

import java.text.SimpleDateFormat;
import java.util.Locale;

class InAppSamsung extends StoreBase implements MessageHandler {
    public WeakHandler handler;
    public io billingHelper;
    public SimpleDateFormat dateFormat;
    /**
     * Set by startPayment and cleared by resume, ResetTask, empty consumes and failed purchase or
     * owned-items answers; while set, resume skips the owned query.
     */
    public boolean paymentInProgress;
    /**
     * Set after init's first owned query; resume re-queries only once this is true.
     */
    public boolean ownedQueryDone;

    @Override
    public final void handleMessage(Message msg) {
        // Only code 1 is acted on. Its query uses notify, so a failed retry still reports a null
        // purchase.
        if(msg.what == 1) {
            this.requestOwnedList(true);
        }

    }

    /**
     * Queues an owned-items query. With notify, an empty or failed answer is reported as one null
     * purchase. An exception here is logged and counts as a failed answer.
     */
    public final void requestOwnedList(boolean notify) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        io helper = this.billingHelper;
        OwnedItemsCallback callback = new OwnedItemsCallback(this, notify);
        Log.i("io", "getOwnedList");
        try {
            if (TextUtils.isEmpty("all")) {
                throw new Exception("_productType is null or empty");
            }
            // Mode 0 queries the owned items
            QueryRequest request = new QueryRequest((Context) helper.c, helper.b, helper.a, (String) helper.d, 0);
            request.secondaryListener = null;
            request.listener = callback;
            request.query = "all";
            RequestQueue.pending.add(request);
            RequestTracker.begin();
            if (helper.c()) {
                U1_2.a((Context) helper.c);
            }
        } catch (InProgressHandler$IapInProgressException e) {
            Log.e("io",
                    "Please wait for the first request to be processed. However, if the payment is in progress, the getOwnedList request will be canceled.");
            callback.onOwnedItems(null, null);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onOwnedItems(null, null);
        }
    }

    public InAppSamsung() {
    }
}
