package app.chat.ui.main.common.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;

import java.util.Arrays;
import java.util.List;

/**
 * The app's billing, started once at launch. It loads the four products the purchase screen
 * sells, and isPremium (ads removed on every screen) comes from the purchases the user owns or
 * completes.
 */
public class BillingHelper {
    public static boolean isPremium;
    public static boolean isBillingReady;
    // Null until the store returns that product.
    public static SkuDetails lifetimeSku, oneWeekSku, threeMonthSku, fourWeekSku;
    public static BillingClient billingClient;

    public static void start(Context context) {
        final BillingClient client = new BillingClient(context, new BillingClient.PurchasesListener() {
            @Override
            public void onPurchasesUpdated(boolean completed) {
                if (completed) {
                    isPremium = true;
                }
            }
        });
        billingClient = client;
        client.startConnection(new BillingClient.StateListener() {
            @Override
            public void onReady() {
                isBillingReady = true;
                client.querySkuDetails(Arrays.asList("lifetime", "one_week", "three_month", "four_week"),
                        new BillingClient.SkuListener() {
                    @Override
                    public void onSkus(List<SkuDetails> skus) {
                        for (SkuDetails sku : skus) {
                            switch (sku.sku) {
                                case "lifetime": lifetimeSku = sku; break;
                                case "one_week": oneWeekSku = sku; break;
                                case "three_month": threeMonthSku = sku; break;
                                case "four_week": fourWeekSku = sku; break;
                            }
                        }
                    }
                });
                // Every product sold removes the ads, so owning any restores premium.
                if (!client.queryPurchases().isEmpty()) {
                    isPremium = true;
                }
            }
        });
    }

    public static void launchPurchase(Activity activity, SkuDetails sku) {
        billingClient.launchBillingFlow(activity, sku);
    }
}
