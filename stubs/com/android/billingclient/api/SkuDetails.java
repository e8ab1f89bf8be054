// Stand-in for the Play Billing library's product details: a product id and its price string.
package com.android.billingclient.api;

public class SkuDetails {
    public final String sku;
    public final String price;

    public SkuDetails(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    // The price as the store formats it, e.g. "$0.99".
    public String a() {
        return price;
    }
}
