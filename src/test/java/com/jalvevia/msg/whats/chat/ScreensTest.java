/*
 * Robolectric tests drive the splash, consent, home and exit screens by clicks and check which
 * activity each step starts. The route depends on the SharedPreferences files "MyPrivacy" and
 * "ConfigDetails". reset clears the static BillingHelper.isPremium before every test.
 * continueFromSplash is the shared way into the app: it builds the splash, runs the main looper
 * past its timer and clicks continue. next takes the next intent the activity started, removing it
 * from Robolectric's queue, or null when none is left.
 */
package com.jalvevia.msg.whats.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.chat.ui.main.common.billing.BillingHelper;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // The flag is static, so a value set by one test would otherwise carry into the next test
        // in this class.
        BillingHelper.isPremium = false;
    }

    Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    Activity continueFromSplash() {
        Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        View continueButton = splash.findViewById(R.id.continuebtn);
        assertEquals(View.GONE, continueButton.getVisibility());
        // 6500 ms of simulated time is enough for the splash to swap its progress bar for the
        // continue button; the checks on either side pin that switch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6500));
        assertEquals(View.VISIBLE, continueButton.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.progressbar).getVisibility());
        continueButton.performClick();
        return splash;
    }

    @Test
    public void continueOpensConsentOnFirstRunThenHome() {
        // MyPrivacy has no "accept" entry yet, so continue routes to the consent screen. Once
        // accept=ok is stored, a second splash goes straight to MainActivity.
        assertEquals(Privacy_policy.class.getName(), next(continueFromSplash()).getComponent().getClassName());

        // commit writes synchronously, so the splash built on the next line already sees the
        // value.
        app.getSharedPreferences("MyPrivacy", 0).edit().putString("accept", "ok").commit();
        assertEquals(MainActivity.class.getName(), next(continueFromSplash()).getComponent().getClassName());
    }

    @Test
    public void consentNeedsTheBoxTickedAndStoresTheChoice() {
        Privacy_policy consent = Robolectric.buildActivity(Privacy_policy.class).setup().get();
        consent.findViewById(R.id.agreebtn).performClick();
        assertEquals("Please check Privacy box!", ShadowToast.getTextOfLatestToast());
        // With the box unticked, agree only shows the toast and starts no activity.
        assertEquals(null, next(consent));

        consent.findViewById(R.id.skipbtn).performClick();
        assertEquals("no", app.getSharedPreferences("MyPrivacy", 0).getString("reject", null));
        // Skip records reject=no in MyPrivacy but leaves the consent screen open.
        assertFalse(consent.isFinishing());

        consent.findViewById(R.id.privacycheck).performClick();
        consent.findViewById(R.id.agreebtn).performClick();
        assertEquals("ok", app.getSharedPreferences("MyPrivacy", 0).getString("accept", null));
        // Once the box is ticked, agree stores accept=ok, starts MainActivity and finishes the
        // consent screen.
        assertEquals(MainActivity.class.getName(), next(consent).getComponent().getClassName());
        assertTrue(consent.isFinishing());
    }

    @Test
    public void homeAsksPermissionsMenuOpensDrawerAndBackClosesItElsePurchaseScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No permissions are granted, so the home screen asks for them on start, which Robolectric
        // records as an ACTION_REQUEST_PERMISSIONS intent. Taking that intent here empties the
        // queue for the null check below.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next(home).getAction());
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        View nav = home.findViewById(R.id.nav_view);
        assertTrue(home.findViewById(R.id.whatscan_rela).isShown());
        // In the drawer stub, m reads visibility, so closed means nav_view is GONE.
        assertFalse(drawer.m(nav));
        home.findViewById(R.id.ib_dower).performClick();
        assertTrue(drawer.m(nav));

        // The first back press only closes the open drawer and starts nothing. The second, with
        // the drawer shut, opens the purchase screen with source_txt=Main.
        home.onBackPressed();
        assertFalse(drawer.m(nav));
        assertEquals(null, next(home));

        home.onBackPressed();
        Intent purchase = next(home);
        assertEquals(InApp_Purchases_Activity.class.getName(), purchase.getComponent().getClassName());
        assertEquals("Main", purchase.getStringExtra("source_txt"));
    }

    @Test
    public void telegramTileFollowsItsFlag() {
        // A bare MainActivity is built only to read its requiredPermissions field. Granting those
        // permissions up front keeps the permission request out of the queue, so the first intent
        // is the tile's.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(new MainActivity().requiredPermissions);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.tele_rela).performClick();
        assertEquals(Tele_Activity.class.getName(), next(home).getComponent().getClassName());

        // The flag is written after home was built, yet the next click obeys it, so the tile reads
        // isTelegramEanable at click time. "false" gives a toast instead of an activity.
        app.getSharedPreferences("ConfigDetails", 0).edit().putString("isTelegramEanable", "false").commit();
        home.findViewById(R.id.tele_rela).performClick();
        assertEquals("Tele Web Coming Soon!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, next(home));
    }

    @Test
    public void exitScreenNoLeavesAndBackIsIgnored() {
        ExitScreen_Activity exit = Robolectric.buildActivity(ExitScreen_Activity.class).setup().get();
        // Back leaves the exit screen running, while the no button finishes it.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.noexitbtn).performClick();
        assertTrue(exit.isFinishing());
    }
}
