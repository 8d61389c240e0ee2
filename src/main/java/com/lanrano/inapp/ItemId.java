/*
 * Pairs a product type with the store item id used to request product details and to match them.
 */
package com.lanrano.inapp;

public final class ItemId {
   public final int type;
   public final String itemId;

   public ItemId(int type, String itemId) {
      this.type = type;
      this.itemId = itemId;
   }
}
