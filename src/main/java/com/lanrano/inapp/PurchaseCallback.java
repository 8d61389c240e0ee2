/*
 * Results from the store end at onPurchaseResult on the manager-paired instance that
 * InAppManager.init stores as the store's listener.
 */
package com.lanrano.inapp;

import com.google.android.gms.common.api.internal.k_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import items.PurchaseResult;
import app.consent.BillingModule;

/**
 * This class is used in two pairings. (InAppManager, BillingModule) serves onPurchaseResult and
 * onPurchaseList. (InAppSamsung, ProductItem) serves onPurchaseResponse. Calling a method on the
 * other pairing throws ClassCastException.
 */
public final class PurchaseCallback {
    public final Object manager;
    public final Object listener;

    public PurchaseCallback(Object manager, Object listener) {
        this.manager = manager;
        this.listener = listener;
    }

    /**
     * Both in-flight flags are cleared before onPurchase runs, so the listener can start a new
     * purchase or owned query from inside it.
     */
    public void onPurchaseResult(PurchaseRecord record, String productId) {
        InAppManager manager = (InAppManager)this.manager;
        manager.purchasing = false;
        manager.ownedQueryActive = false;
        ((BillingModule)this.listener).onPurchase(record, productId);
    }

    public void onPurchaseList(ArrayList products, Serializable extra) {
        ((BillingModule)this.listener).onProducts(products, extra);
    }

    /**
     * Code 0 builds a state 1 record; its transaction id is purchaseId when valid and empty
     * otherwise. Code -1003 reports nothing now: message 1 after 1 ms triggers an owned query with
     * notify, and paymentInProgress stays set. Any other code, or a null response, clears
     * paymentInProgress and reports a null record with this product's id.
     */
    public void onPurchaseResponse(k_2 response, PurchaseResult result) {
        ProductItem product = (ProductItem)this.listener;
        String productId = product.productId;
        InAppSamsung store = (InAppSamsung)this.manager;
        if(response != null) {
            if(response.c == 0) {
                Date date = null;

                try {
                    date = store.dateFormat.parse(result.purchaseDate);
                } catch (Exception e) {
                }

                PurchaseRecord record = new PurchaseRecord(result.valid.booleanValue()?result.purchaseId:"", product.productId, 1, date, result.purchaseId);
                ((PurchaseCallback)store.listener).onPurchaseResult(record, product.productId);
            } else if(response.c == -1003) {
                store.handler.sendEmptyMessageDelayed(1, 1L);
            } else {
                store.paymentInProgress = false;
                ((PurchaseCallback)store.listener).onPurchaseResult((PurchaseRecord)null, productId);
            }
        } else {
            store.paymentInProgress = false;
            ((PurchaseCallback)store.listener).onPurchaseResult((PurchaseRecord)null, productId);
        }

    }
}
