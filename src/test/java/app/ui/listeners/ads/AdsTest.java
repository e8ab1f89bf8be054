/*
 * Checks which ad network fills the exit screen's native ad slots, and what a screen's
 * interstitial call does. setUp clears premium and every held interstitial. It then saves native
 * and interstitial ad unit ids. The tests find an ad by looking for those ids as text in the view
 * tree or in the log.
 */
package app.ui.listeners.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalvevia.msg.whats.chat.DirectMsgActivity;
import com.jalvevia.msg.whats.chat.ExitScreen_Activity;
import com.jalvevia.msg.whats.chat.InApp_Purchases_Activity;
import com.jalvevia.msg.whats.chat.R;
import com.jalvevia.msg.whats.chat.Splash_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

import app.chat.ui.main.common.billing.BillingHelper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() {
        BillingHelper.isPremium = false;
        Splash_Activity.admobInterstitialAd = null;
        Splash_Activity.facebookInterstitialAd = null;
        FacebookAdHelper.interstitialAd = null;
        config("admob_native", "admob-native-id", "fb_native", "fb-native-id", "admob_interstitial", "admob-inter-id");
    }

    /**
     * Arguments are read as key, value pairs, so an odd count throws on the missing value. Writes
     * add to what the preferences already hold, so calls within one test accumulate.
     */
    private void config(String... pairs) {
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("ConfigDetails", Context.MODE_PRIVATE).edit();
        for (int i = 0; i < pairs.length; i += 2) {
            editor.putString(pairs[i], pairs[i + 1]);
        }
        editor.apply();
    }

    // Opens the exit screen and lets its ad loads complete.
    private ExitScreen_Activity exitScreen() {
        ExitScreen_Activity activity = Robolectric.setupActivity(ExitScreen_Activity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private boolean admobNativeShown(ExitScreen_Activity activity) {
        ArrayList<View> found = new ArrayList<>();
        // True when any view inside nativeframe shows text containing the AdMob native id.
        activity.findViewById(R.id.nativeframe).findViewsWithText(found, "admob-native-id", View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    // The title of the Facebook native_ad_layout inside the NativeAdLayout, null when none was placed.
    private TextView facebookTitle(ExitScreen_Activity activity) {
        return activity.findViewById(R.id.native_ad_container).findViewById(R.id.native_ad_title);
    }

    @Test
    public void admobNativeAdFillsTheFrameWhenAdmobAndScreenFlagsAreOn() {
        ExitScreen_Activity activity = exitScreen();
        assertTrue(admobNativeShown(activity));
        assertNull(facebookTitle(activity));
    }

    @Test
    public void facebookNativeAdFillsTheNativeAdLayoutWhenAdmobIsOff() {
        // Turning admob_appid off moves the choice to the Facebook branch, whose title then shows
        // the Facebook id.
        config("admob_appid", "false");
        ExitScreen_Activity activity = exitScreen();
        assertEquals("fb-native-id", facebookTitle(activity).getText().toString());
        assertFalse(admobNativeShown(activity));
    }

    @Test
    public void screenFlagsPickFacebookOrNoNativeAd() {
        // Only the AdMob screen flag is off here. Facebook still fills the slot because
        // exit_native_facebook is unset, which counts as on.
        config("exit_native", "false");
        ExitScreen_Activity activity = exitScreen();
        assertEquals("fb-native-id", facebookTitle(activity).getText().toString());
        assertFalse(admobNativeShown(activity));

        // Both screen flags are now off, since config adds to the earlier value, so neither
        // network places an ad.
        config("exit_native_facebook", "false");
        activity = exitScreen();
        assertNull(facebookTitle(activity));
        assertFalse(admobNativeShown(activity));
    }

    @Test
    public void screenShowsTheInterstitialAdMobHelperLoaded() {
        DirectMsgActivity activity = Robolectric.setupActivity(DirectMsgActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        activity.showInterstitialAd();
        // The first InterstitialAd log entry names the AdMob id, and no activity was started, so
        // the purchase screen did not open.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.contains("admob-inter-id"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withNoInterstitialLoadedThePurchaseScreenOpens() {
        DirectMsgActivity activity = Robolectric.setupActivity(DirectMsgActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The preloaded interstitial is gone, as after a failed load.
        Splash_Activity.admobInterstitialAd = null;
        activity.showInterstitialAd();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The purchase screen opens with source_txt "other", the same extra that showInterstitial
        // in WhatsWeb_Activity sends.
        assertEquals(InApp_Purchases_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("other", next.getStringExtra("source_txt"));
    }
}
