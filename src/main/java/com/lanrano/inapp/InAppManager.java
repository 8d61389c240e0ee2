/*
 * Drives in-app purchases through an InAppSamsung store. init pairs a PurchaseCallback with the
 * given BillingModule, sets up the billing helper, date format and weak handler, then queues a
 * first owned-items query. startPayment, consume, requestProducts and checkOwnedItems each launch
 * or queue one store request; its callback later reports to the BillingModule through the store's
 * PurchaseCallback. The flags ready, purchasing and ownedQueryActive gate these calls: nothing
 * runs before init, and no second purchase or owned query starts while one is outstanding until
 * onPurchaseResult clears both flags. resume and stop tie the flow to the host lifecycle.
 */
package com.lanrano.inapp;

import state.CallbackHolder;

import core.WeakHandler;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import app.consent.BillingModule;

import com.google.android.gms.internal.ads.io;
import com.google.android.gms.internal.measurement.U1_2;
import com.samsung.android.sdk.iap.lib.activity.PaymentActivity;
import com.samsung.android.sdk.iap.lib.constants.HelperDefine$OperationMode;
import com.samsung.android.sdk.iap.lib.util.InProgressHandler$IapInProgressException;

import requests.ConsumeRequest;
import requests.QueryRequest;
import requests.RequestQueue;
import support.StoreBase;
import tracking.RequestTracker;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class InAppManager {
    /**
     * Always an InAppSamsung, so the casts to it throughout this class cannot fail.
     */
    public final StoreBase store = new InAppSamsung();
    public final Context context;
    public boolean ready;
    /**
     * Set to true only inside init; while false, requestProducts and checkOwnedItems answer the
     * listener at once with null.
     */
    public boolean alternateFlow;
    public BillingModule listener;
    /**
     * Set when a payment starts and cleared by PurchaseCallback.onPurchaseResult; while set,
     * further startPayment calls are ignored.
     */
    public boolean purchasing;
    /**
     * Set when checkOwnedItems starts a query and cleared together with purchasing in
     * onPurchaseResult.
     */
    public boolean ownedQueryActive;

    public InAppManager(Context context) {
        this.context = context;
    }

    /**
     * Launches the store's PaymentActivity for one product. The outcome reaches a PurchaseCallback
     * paired with the store and this item, and that callback forwards to the store's own listener.
     * Ignored before init and while another purchase is outstanding.
     */
    public final void startPayment(ProductItem item) {
        if(!this.purchasing && this.ready) {
            // Makes the next resume only clear this flag instead of re-querying owned items while
            // the payment screen returns.
            this.purchasing = true;
            ((InAppSamsung)this.store).paymentInProgress = true;
            PurchaseCallback callback = new PurchaseCallback(this.store, item);
            io helper = ((InAppSamsung)this.store).billingHelper;
            String productId = item.productId;
            // If anything here throws, the error is logged and the purchase is reported as none.
            try {
                io.b(productId, callback);
                RequestTracker.begin();
                ((CallbackHolder) helper.e).callback = callback;
                // The extras carry the product id, a pass-through id, a millisecond timestamp
                // token, and the helper's error-dialog and operation-mode settings.
                Intent intent = new Intent((Context) helper.c, PaymentActivity.class);
                intent.putExtra("ITEM_ID", productId);
                String passThroughId = Base64.encodeToString("hmmm".getBytes("UTF-8"), 0);
                String sdkToken = "" + System.currentTimeMillis();
                intent.putExtra("PASSTHROUGH_ID", passThroughId);
                intent.putExtra("SHOW_ERROR_DIALOG", helper.b);
                intent.putExtra("OPERATION_MODE", helper.a);
                intent.putExtra("SDK_TOKEN", sdkToken);
                if (!TextUtils.isEmpty(null)) {
                    intent.putExtra("OBFUSCATED_ACCOUNT_ID", (String) null);
                }
                if (!TextUtils.isEmpty(null)) {
                    intent.putExtra("OBFUSCATED_PROFILE_ID", (String) null);
                }
                Log.i("io", "startPayment: " + helper.a);
                // FLAG_ACTIVITY_NEW_TASK
                intent.setFlags(268435456);
                ((Context) helper.c).startActivity(intent);
            } catch (InProgressHandler$IapInProgressException e) {
                Log.e("io",
                        "Since the first request is being processed, the payment request will be canceled. Please try again.");
                // onPurchaseResponse with a null response clears paymentInProgress and reports a
                // null record, and onPurchaseResult then clears purchasing, so a later payment can
                // start.
                callback.onPurchaseResponse(null, null);
            } catch (Exception e) {
                e.printStackTrace();
                callback.onPurchaseResponse(null, null);
            }
        }
    }

    /**
     * A null or empty transaction id only clears paymentInProgress. Otherwise a ConsumeRequest is
     * queued with a ResetTask as its listener, and that task's reset clears the flag; this path
     * does not clear it directly.
     */
    public final void consume(PurchaseRecord record) {
        String transactionId = record.transactionId;
        InAppSamsung samsung = (InAppSamsung) this.store;
        if (transactionId != null && !transactionId.equals("")) {
            io helper = samsung.billingHelper;
            ResetTask task = new ResetTask(samsung);
            try {
                if (TextUtils.isEmpty(transactionId)) {
                    throw new Exception("_purchaseIds is null or empty");
                }
                ConsumeRequest request = new ConsumeRequest((Context) helper.c, helper.b, helper.a, (String) helper.d);
                request.listener = task;
                request.purchaseIds = transactionId;
                // Every store request is appended to the shared RequestQueue.pending and followed
                // by RequestTracker.begin, in the same order as in requestProducts and
                // requestOwnedList.
                RequestQueue.pending.add(request);
                RequestTracker.begin();
                if (helper.c()) {
                    U1_2.a((Context) helper.c);
                }
            } catch (InProgressHandler$IapInProgressException e) {
                // Here the request is only logged and no callback runs, so paymentInProgress keeps
                // its current value.
                Log.e("io",
                        "Please wait for the first request to be processed. However, if the payment is in progress, the consumePurchasedItems request will be canceled.");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        samsung.paymentInProgress = false;
    }

    /**
     * ids must hold ItemId objects. An empty list throws IllegalArgumentException even before
     * init; before init nothing else happens, and without alternateFlow the listener gets null
     * products with extra.
     */
    public final void requestProducts(ArrayList ids, Serializable extra) {
        if (ids.size() == 0) {
            throw new IllegalArgumentException("ids is null or does not contain any ids");
        }
        if (this.ready) {
            if (this.alternateFlow) {
                InAppSamsung samsung = (InAppSamsung) this.store;
                // Join the requested item ids into a comma separated list
                StringBuilder builder = new StringBuilder();
                boolean first = true;
                int size = ids.size();
                for (int i = 0; i < size; i++) {
                    ItemId itemId = (ItemId) ids.get(i);
                    if (!first) {
                        builder.append(",");
                    }
                    builder.append(itemId.itemId);
                    first = false;
                }
                io helper = samsung.billingHelper;
                String query = builder.toString();
                // The callback keeps ids so that it can match the returned details in request
                // order.
                ProductDetailsCallback callback = new ProductDetailsCallback(samsung, ids, extra);
                try {
                    // Mode 1 queries the product details
                    QueryRequest request = new QueryRequest((Context) helper.c, helper.b, helper.a, (String) helper.d, 1);
                    request.secondaryListener = null;
                    request.listener = callback;
                    request.query = query;
                    RequestQueue.pending.add(request);
                    RequestTracker.begin();
                    if (helper.c()) {
                        U1_2.a((Context) helper.c);
                        return;
                    }
                } catch (InProgressHandler$IapInProgressException e) {
                    Log.e("io",
                            "Please wait for the first request to be processed. However, if the payment is in progress, the getProductsDetails request will be canceled.");
                    // A null response takes the failure branch of onProductDetails, so the
                    // listener receives null products with the original extra.
                    callback.onProductDetails(null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onProductDetails(null, null);
                }
            } else {
                this.listener.onProducts(null, extra);
            }
        }
    }

    /**
     * May run only once, because a second call throws. ready is set before anything else.
     */
    public final void init(BillingModule listener) {
        if (this.ready) {
            throw new RuntimeException("Store already initialized");
        }
        this.ready = true;
        this.listener = listener;
        // This is the manager-side pairing, which serves onPurchaseResult and onPurchaseList.
        PurchaseCallback callback = new PurchaseCallback(this, listener);
        StoreBase base = this.store;
        base.listener = callback;
        InAppSamsung samsung = (InAppSamsung) base;
        io helper = io.a(this.context);
        samsung.billingHelper = helper;
        // b is later sent as SHOW_ERROR_DIALOG and a as OPERATION_MODE in startPayment.
        helper.a = HelperDefine$OperationMode.OPERATION_MODE_PRODUCTION.a();
        samsung.billingHelper.b = false;
        // Used to parse purchase dates in OwnedItemsCallback and onPurchaseResponse; a date it
        // cannot parse becomes null.
        samsung.dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        WeakHandler weakHandler = new WeakHandler();
        // The store is reached through a WeakReference, so the handler does not keep it alive.
        weakHandler.target = new WeakReference<>(samsung);
        samsung.handler = weakHandler;
        // Reads back the callback stored just above and sets this manager's alternateFlow through
        // it.
        PurchaseCallback storeCallback = (PurchaseCallback) samsung.listener;
        ((InAppManager) storeCallback.manager).alternateFlow = true;
        BillingModule module = (BillingModule) storeCallback.listener;
        // Each queued id is sent with code 4 and, because state is 1 here, a third argument of 1;
        // the list is then nulled so that no id is sent twice.
        module.state = 1;
        ArrayList pending = module.pendingIds;
        if (pending != null) {
            int size = pending.size();
            for (int i = 0; i < size; i++) {
                module.sendCode(4, (Integer) pending.get(i), module.state == 1 ? 1 : 2);
            }
            module.pendingIds = null;
        }
        // This first query runs without notify, so an empty answer reports nothing. ownedQueryDone
        // is set only after it, which lets resume re-query later.
        samsung.requestOwnedList(false);
        samsung.ownedQueryDone = true;
    }

    /**
     * The SDK level is cached in StoreBase.osVersion on first use. Level 13 gives false and 14
     * gives true; a failed read stores 3, which gives false.
     */
    public final boolean isSupported() {
        boolean supported = false;
        StoreBase base = this.store;
        if (base != null) {
            int version = StoreBase.osVersion;
            if (version <= 0) {
                // Read SDK_INT reflectively, falling back to API level 3 when it is missing
                try {
                    StoreBase.osVersion = Build.VERSION.class.getDeclaredField("SDK_INT").getInt(null);
                } catch (Exception e) {
                    StoreBase.osVersion = 3;
                }
                version = StoreBase.osVersion;
            }
            if (version >= 14) {
                supported = true;
            }
        }
        return supported;
    }

    /**
     * Drops the listener and any pending message 1, so a scheduled owned-items retry does not fire
     * after stopping.
     */
    public final void stop() {
        if (this.ready) {
            this.listener = null;
            Handler handler = ((InAppSamsung) this.store).handler;
            if (handler != null) {
                handler.removeMessages(1);
            }
        }
    }

    /**
     * The first resume after startPayment only clears paymentInProgress; later ones re-query owned
     * items without notify once init has set ownedQueryDone.
     */
    public final void resume() {
        if(this.ready) {
            if(((InAppSamsung)this.store).paymentInProgress) {
                ((InAppSamsung)this.store).paymentInProgress = false;
            } else if(((InAppSamsung)this.store).ownedQueryDone) {
                ((InAppSamsung)this.store).requestOwnedList(false);
            }
        }

    }

    /**
     * Queries with notify, so even an empty answer reaches the listener as a null purchase and
     * clears ownedQueryActive through onPurchaseResult.
     */
    public final void checkOwnedItems() {
        if(!this.ownedQueryActive && this.ready) {
            if(this.alternateFlow) {
                this.ownedQueryActive = true;
                ((InAppSamsung)this.store).requestOwnedList(true);
            } else {
                this.listener.onPurchase(null, null);
            }
        }

    }
}
