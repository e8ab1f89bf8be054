/*
 * Checks how the splash screen stores a remote config in the ConfigDetails preferences. Each test
 * writes a JSON config to a temp file, points the remoteconfig.file system property at it and
 * launches Splash_Activity. It then checks which keys were saved. The property is cleared after
 * each test, so the test without a file really runs without one.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.jalvevia.msg.whats.chat.R;
import com.jalvevia.msg.whats.chat.Splash_Activity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashConfigListenerTest {

    @After
    public void clearConfigFile() {
        System.clearProperty("remoteconfig.file");
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ConfigDetails", Context.MODE_PRIVATE);
    }

    // Serves a config with this version_code and number of offers, then launches the splash screen.
    private static void launchWith(String versionCode, int offerCount) throws Exception {
        JSONArray offers = new JSONArray();
        for (int i = 0; i < offerCount; i++) {
            offers.put(new JSONObject().put("name", "offer" + i).put("banner", "banner" + i)
                    .put("interstitial", "inter" + i).put("native", "native" + i).put("app_id", "app" + i));
        }
        // version_code holds JSON text of its own, and product_offers holds the offers array
        // turned into a string, not a nested array.
        JSONObject config = new JSONObject().put("version_code", versionCode).put("product_offers", offers.toString())
                .put("whatsweb_interstitial", "false").put("telegram_enable", "true");
        File file = File.createTempFile("config", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), config.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.file", file.getPath());
        Robolectric.buildActivity(Splash_Activity.class).setup();
        // Runs the main-thread work queued during launch, so the config has been handled before
        // anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newerVersionIsSavedAsTheListenerMapsIt() throws Exception {
        // With three offers the mapping can be read off: offer0's banner goes to admob_banner,
        // offer1's interstitial to fb_interstitial and offer2's banner to packone.
        // whatsweb_interstitial is saved as whatweb_interstitial, and telegram_enable as
        // isTelegramEanable.
        launchWith("{\"version\":2}", 3);
        SharedPreferences prefs = prefs();
        assertEquals(2, prefs.getInt("version", 0));
        assertEquals("banner0", prefs.getString("admob_banner", null));
        assertEquals("inter1", prefs.getString("fb_interstitial", null));
        assertEquals("banner2", prefs.getString("packone", null));
        assertEquals("false", prefs.getString("whatweb_interstitial", null));
        assertEquals("true", prefs.getString("isTelegramEanable", null));
    }

    @Test
    public void fewerThanThreeOffersAreSavedWithoutTheMissingOnes() throws Exception {
        // With one offer the version and offer0's keys are still saved, while offer1's keys are
        // absent rather than stored empty.
        launchWith("{\"version\":2}", 1);
        assertEquals(2, prefs().getInt("version", 0));
        assertEquals("banner0", prefs().getString("admob_banner", null));
        assertFalse(prefs().contains("fb_banner"));
    }

    @Test
    public void versionNotNewerSavesNothing() throws Exception {
        // A stored version of 2 against an incoming 2 is not newer, so none of the offer keys are
        // written.
        prefs().edit().putInt("version", 2).commit();
        launchWith("{\"version\":2}", 3);
        assertFalse(prefs().contains("admob_banner"));
    }

    @Test
    public void malformedVersionSavesNothing() throws Exception {
        // The version_code text is cut off mid-JSON, so not even the version key gets stored.
        launchWith("{\"version\":", 3);
        assertFalse(prefs().contains("version"));
    }

    @Test
    public void withoutConfigFileContinueStillAppearsAndNothingIsSaved() {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // Advances the main looper by 6.5 seconds so the continue button's delayed showing has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6500));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.continuebtn).getVisibility());
        assertFalse(prefs().contains("version"));
    }
}
