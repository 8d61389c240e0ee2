/*
 * Turns an owned-items answer into PurchaseRecords and passes each one to the store's
 * PurchaseCallback. Response code c of 0 with a non-empty list counts as success. Otherwise, only
 * when notifyOnEmpty is set, paymentInProgress is cleared and one null purchase is reported.
 */
package com.lanrano.inapp;

import com.google.android.gms.common.api.internal.k_2;

import items.OwnedProduct;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public final class OwnedItemsCallback {
    public final InAppSamsung owner;
    public final boolean notifyOnEmpty;

    public OwnedItemsCallback(InAppSamsung owner, boolean notifyOnEmpty) {
        this.owner = owner;
        this.notifyOnEmpty = notifyOnEmpty;
    }

    public final void onOwnedItems(k_2 response, ArrayList items) {
        InAppSamsung owner = this.owner;
        boolean success = false;
        if(response != null && response.c == 0) {
            if(items != null && items.size() > 0) {
                success = true;
                Iterator iterator = items.iterator();

                while(iterator.hasNext()) {
                    OwnedProduct item = (OwnedProduct)iterator.next();
                    Date date = null;

                    try {
                        // A missing or unparsable date leaves date null, and the record is still
                        // built.
                        date = owner.dateFormat.parse(item.purchaseDate);
                    } catch (Exception e) {
                    }

                    PurchaseRecord record;
                    // A valid item gets state 1 with its purchaseId as transaction id. An invalid
                    // one gets state 2 and an empty transaction id, which consume treats as
                    // nothing to consume.
                    if(item.valid.booleanValue()) {
                        record = new PurchaseRecord(item.purchaseId, item.productId, 1, date, item.purchaseId);
                    } else {
                        record = new PurchaseRecord("", item.productId, 2, date, item.purchaseId);
                    }

                    ((PurchaseCallback)owner.listener).onPurchaseResult(record, item.productId);
                }
            }
        }

        // For example, code 0 with an empty list and notifyOnEmpty false reports nothing at all.
        if(!success && this.notifyOnEmpty) {
            owner.paymentInProgress = false;
            ((PurchaseCallback)owner.listener).onPurchaseResult((PurchaseRecord)null, (String)null);
        }

    }
}
