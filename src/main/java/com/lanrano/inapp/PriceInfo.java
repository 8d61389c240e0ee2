/*
 * One price: currency code, numeric amount and display text, as copied from ProductDetails.
 */
package com.lanrano.inapp;

public final class PriceInfo {
   public final String currency;
   public final double price;
   public final String formattedPrice;

   public PriceInfo(String currency, double price, String formattedPrice) {
      this.currency = currency;
      this.price = price;
      this.formattedPrice = formattedPrice;
   }
}
