/*
 * Checks the purchase screen against the BillingClient, whose products and purchases the tests set
 * through its static addProduct, completePurchase and reset. Before each test, that client and
 * every static BillingHelper field are reset, because those fields keep their values from one test
 * to the next. startStore runs BillingHelper.start and idles the main looper, so its ready and
 * product listeners have run before anything is checked.
 */
package com.jalvevia.msg.whats.chat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.chat.ui.main.common.billing.BillingHelper;
import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InApp_Purchases_ActivityTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        BillingClient.reset();
        BillingHelper.isPremium = BillingHelper.isBillingReady = false;
        BillingHelper.lifetimeSku = BillingHelper.oneWeekSku = BillingHelper.threeMonthSku = BillingHelper.fourWeekSku = null;
        Splash_Activity.admobInterstitialAd = null;
    }

    InApp_Purchases_Activity open(String source) {
        Intent intent = new Intent(app, InApp_Purchases_Activity.class).putExtra("source_txt", source);
        return Robolectric.buildActivity(InApp_Purchases_Activity.class, intent).setup().get();
    }

    static void startStore() {
        BillingHelper.start(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String[] prices(Activity a) {
        // The views are read in the order lifetime, three month, four week, one week, which
        // matches packone to packfour in the first test.
        int[] ids = {R.id.lifetimers, R.id.threemonthrs, R.id.fourweekrs, R.id.oneweekrs};
        String[] texts = new String[4];
        for (int i = 0; i < 4; i++) texts[i] = ((TextView) a.findViewById(ids[i])).getText().toString();
        return texts;
    }

    @Test
    public void showsConfiguredPricesThenTheStorePrices() {
        // With no store products, the texts saved as packone to packfour are what the four price
        // views show.
        app.getSharedPreferences("ConfigDetails", 0).edit().putString("packone", "9$")
                .putString("packtwo", "5$").putString("packthree", "3$").putString("packfour", "1$").commit();
        startStore();
        assertArrayEquals(new String[]{"9$", "5$", "3$", "1$"}, prices(open("other")));
        BillingClient.addProduct("lifetime", "$20");
        BillingClient.addProduct("three_month", "$6");
        BillingClient.addProduct("four_week", "$3");
        BillingClient.addProduct("one_week", "$1");
        // Starting again after products exist fills the four SkuDetails fields, so the screen now
        // shows the store prices.
        startStore();
        assertArrayEquals(new String[]{"$20", "$6", "$3", "$1"}, prices(open("other")));
    }

    @Test
    public void onlyACompletedPurchaseMakesPremiumAndHidesTheHomeAds() {
        BillingClient.addProduct("one_week", "$1");
        startStore();
        View card = open("other").findViewById(R.id.oneweekcard);
        // A click only starts the purchase flow; without completePurchase, isPremium stays false.
        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(BillingHelper.isPremium);

        card.performClick();
        // Completing the purchase fires the purchases listener with completed true, which sets
        // isPremium.
        BillingClient.completePurchase();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BillingHelper.isPremium);
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // Once premium, the home screen hides both its native ad frame and its banner.
        assertEquals(View.GONE, home.findViewById(R.id.nativeframe).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.bannerad).getVisibility());

        // The next launch restores it from what the store says the user owns.
        BillingHelper.isPremium = false;
        // one_week is now owned, so the owned-purchases query on the ready connection is not empty
        // and premium comes back.
        startStore();
        assertTrue(BillingHelper.isPremium);
    }

    @Test
    public void iLikeAdsOpensTheExitScreenOnlyWhenOpenedFromMain() {
        // Source "Main" makes the like-ads button finish the screen and open the exit screen; any
        // other source only finishes it.
        InApp_Purchases_Activity fromMain = open("Main");
        fromMain.findViewById(R.id.likeads).performClick();
        assertTrue(fromMain.isFinishing());
        assertEquals(ExitScreen_Activity.class.getName(),
                shadowOf(fromMain).getNextStartedActivity().getComponent().getClassName());

        InApp_Purchases_Activity other = open("other");
        other.findViewById(R.id.likeads).performClick();
        assertTrue(other.isFinishing());
        assertNull(shadowOf(other).getNextStartedActivity());
    }
}
