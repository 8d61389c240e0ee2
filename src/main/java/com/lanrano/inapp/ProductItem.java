/*
 * Product data handed to the BillingModule: type and id come from the request, title and
 * description from the store, plus a price list.
 */
package com.lanrano.inapp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProductItem {
   public final int type;
   public final String productId;
   public final String title;
   public final String description;
   public final List prices;

   public ProductItem(int type, String productId, String title, String description, ArrayList prices) {
      this.type = type;
      this.productId = productId;
      this.title = title;
      this.description = description;
      // A read-only view of the passed list, so later changes to that ArrayList still show through
      // it.
      this.prices = Collections.unmodifiableList(prices);
   }
}
