/*
 * Purchase outcome passed to BillingModule.onPurchase: state 1 for purchases and valid owned
 * items, 2 for invalid owned items. Every caller shown puts the store purchase id in signature.
 */
package com.lanrano.inapp;

import java.util.Date;

public final class PurchaseRecord {
   public final String transactionId;
   public final String productId;
   public final int state;
   public final Date purchaseDate;
   public final String signature;

   public PurchaseRecord(String transactionId, String productId, int state, Date purchaseDate, String signature) {
      this.transactionId = transactionId;
      this.productId = productId;
      this.state = state;
      this.purchaseDate = purchaseDate;
      this.signature = signature;
   }

   @Override
   public final String toString() {
      // Leaves out signature.
      return "id: " + this.productId + ", state: " + this.state + ", transactionId: " + this.transactionId + ", purchaseDate: " + this.purchaseDate;
   }
}
