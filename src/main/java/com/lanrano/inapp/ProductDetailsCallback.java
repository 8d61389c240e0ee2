/*
 * Builds ProductItems, in the order the ids were requested, from a product-details answer, then
 * hands the list and the caller's extra to the store's PurchaseCallback. A null response or a
 * nonzero code c yields null instead of a list.
 */
package com.lanrano.inapp;

import com.google.android.gms.common.api.internal.k_2;

import items.ProductDetails;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public final class ProductDetailsCallback {
    public final InAppSamsung owner;
    public final ArrayList ids;
    public final Serializable extra;

    public ProductDetailsCallback(InAppSamsung owner, ArrayList ids, Serializable extra) {
        this.owner = owner;
        this.ids = ids;
        this.extra = extra;
    }

    public final void onProductDetails(k_2 response, ArrayList list) {
        Serializable extra = this.extra;
        InAppSamsung owner = this.owner;
        if(response != null && response.c == 0) {
            ArrayList items = new ArrayList(this.ids.size());
            Iterator idIterator = this.ids.iterator();

            while(idIterator.hasNext()) {
                ItemId requested = (ItemId)idIterator.next();
                ProductDetails info = null;
                Iterator detailsIterator = list.iterator();

                while(detailsIterator.hasNext()) {
                    ProductDetails candidate = (ProductDetails)detailsIterator.next();
                    // Takes the first detail whose id matches. Each requested id scans the whole
                    // list, so the cost is the number of ids times the number of details.
                    if(candidate.id.equals(requested.itemId)) {
                        info = candidate;
                        break;
                    }
                }

                // One unmatched id discards the whole answer: with ids a and b but details only
                // for a, the listener gets null.
                if(info == null) {
                    ((PurchaseCallback)owner.listener).onPurchaseList((ArrayList)null, extra);
                    return;
                }

                // Each product carries exactly one PriceInfo.
                ArrayList prices = new ArrayList(1);
                prices.add(new PriceInfo(info.currency, info.price.doubleValue(), info.priceText));
                items.add(new ProductItem(requested.type, requested.itemId, info.title, info.description, prices));
            }

            ((PurchaseCallback)owner.listener).onPurchaseList(items, extra);
        } else {
            ((PurchaseCallback)owner.listener).onPurchaseList((ArrayList)null, extra);
        }

    }
}
