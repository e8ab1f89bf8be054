/*
 * Checks the direct message screen: sending with or without a number, and with or without WhatsApp
 * installed, and where the AdMob banner is placed. Before each test, premium is cleared so ads
 * load and the locale is set to US, which gives the +1 country code expected below.
 */
package com.jalvevia.msg.whats.chat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;

import app.chat.ui.main.common.billing.BillingHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DirectMsgActivityTest {
    DirectMsgActivity activity;

    @Before
    public void open() {
        BillingHelper.isPremium = false;
        Locale.setDefault(Locale.US);
        activity = Robolectric.setupActivity(DirectMsgActivity.class);
    }

    /**
     * Fills both fields, then clicks send, the same path a user takes.
     */
    void send(String number, String message) {
        ((EditText) activity.findViewById(R.id.phone_number_edt)).setText(number);
        ((EditText) activity.findViewById(R.id.message)).setText(message);
        activity.findViewById(R.id.sendbtn).performClick();
    }

    @Test
    public void sendOpensTheChatOnlyWithANumber() {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Registers the com.whatsapp package with the test package manager, so send gets past the
        // install check; the last test skips this and gets the install toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);

        send("", "hi & bye");
        assertEquals("Enter Phone Number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Example: "2025550123" under the US locale becomes phone=+12025550123, and "hi & bye" is
        // encoded as hi%20%26%20bye.
        send("2025550123", "hi & bye");
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=+12025550123&text=hi%20%26%20bye", chat.getDataString());

        // A number typed with its own "+" keeps its own country.
        send("+44 20 7183 8750", "hi");
        // The spaces are dropped as well: "+44 20 7183 8750" becomes +442071838750.
        assertEquals("https://api.whatsapp.com/send?phone=+442071838750&text=hi",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void admobBannerLoadsInItsOwnContainer() {
        shadowOf(Looper.getMainLooper()).idle();
        // The banner view is the only child of adViewContainer and holds one child, the loaded ad,
        // while adView stays empty.
        assertEquals(1, activity.adViewContainer.getChildCount());
        assertSame(activity.admobBannerView, activity.adViewContainer.getChildAt(0));
        assertEquals(1, activity.admobBannerView.getChildCount());
        assertEquals(0, activity.adView.getChildCount());
    }

    @Test
    public void withoutWhatsAppItAsksToInstallIt() {
        send("2025550123", "hi");
        assertEquals("Please Install Official WhatsApp form PlayStore", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
