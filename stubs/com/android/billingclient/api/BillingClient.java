// Stand-in for the Play Billing client: no store app, no network. It knows no product and no
// purchase, and every purchase flow ends unpaid, except for what a test adds with addProduct or
// completePurchase. Its callbacks arrive on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {

    public interface StateListener {
        void onReady();
    }

    public interface SkuListener {
        void onSkus(List<SkuDetails> skus);
    }

    public interface PurchasesListener {
        // completed is false when the user left the purchase flow without paying.
        void onPurchasesUpdated(boolean completed);
    }

    // Private, so only the test methods below can sell or pay.
    private static final Map<String, SkuDetails> products = new HashMap<>();
    private static final List<String> owned = new ArrayList<>();
    // The purchase flow on screen, and whether the user paid in it before it ended.
    private static SkuDetails openFlow;
    private static boolean paid;

    public final PurchasesListener listener;

    public BillingClient(Context context, PurchasesListener listener) {
        this.listener = listener;
    }

    public void startConnection(final StateListener stateListener) {
        post(new Runnable() {
            @Override
            public void run() {
                stateListener.onReady();
            }
        });
    }

    // Answers with the requested products the store knows.
    public void querySkuDetails(List<String> skus, final SkuListener skuListener) {
        final List<SkuDetails> found = new ArrayList<>();
        for (String sku : skus) {
            if (products.containsKey(sku)) {
                found.add(products.get(sku));
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                skuListener.onSkus(found);
            }
        });
    }

    // Product ids the user owns.
    public List<String> queryPurchases() {
        return new ArrayList<>(owned);
    }

    // Opens the store's purchase screen; it ends unpaid unless the user paid in it meanwhile.
    public void launchBillingFlow(Activity activity, final SkuDetails sku) {
        openFlow = sku;
        paid = false;
        post(new Runnable() {
            @Override
            public void run() {
                boolean completed = paid;
                openFlow = null;
                paid = false;
                if (completed) {
                    owned.add(sku.sku);
                }
                listener.onPurchasesUpdated(completed);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    // Test only: the store sells this product at this price.
    public static void addProduct(String sku, String price) {
        products.put(sku, new SkuDetails(sku, price));
    }

    // Test only: the user pays in the open purchase flow.
    public static void completePurchase() {
        paid = openFlow != null;
    }

    // Test only: back to a store that knows nothing.
    public static void reset() {
        products.clear();
        owned.clear();
        openFlow = null;
        paid = false;
    }
}
