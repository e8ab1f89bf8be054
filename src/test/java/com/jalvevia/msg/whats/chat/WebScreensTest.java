/*
 * The same checks run on each of the three web screens in SCREENS; every row gives a screen class,
 * its start page and another page on the same host. CountingWebView is registered through @Config
 * as the WebView shadow, so every WebView here counts its loadUrl calls and still records the last
 * URL like ShadowWebView. setUp sets BillingHelper.isPremium before each test. request builds a
 * WebResourceRequest proxy in which every method returns the given Uri, so only getUrl gives a
 * usable answer. Results are read from Robolectric shadows: started intents, requested
 * permissions, the download listener, the chrome client and the JavaScript interface.
 */
package com.jalvevia.msg.whats.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.chat.ui.main.common.billing.BillingHelper;
import app.util.JsDownloadInterface;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebScreensTest.CountingWebView.class)
public class WebScreensTest {

    // Counts the URLs a WebView is asked to load
    @Implements(WebView.class)
    public static class CountingWebView extends ShadowWebView {
        /**
         * Counts loadUrl calls. Each shadow belongs to one WebView, so the count is per view.
         */
        int loads;

        @Implementation
        protected void loadUrl(String url) {
            loads++;
            // Calling up keeps ShadowWebView's last-loaded URL, which the tests also read.
            super.loadUrl(url);
        }
    }

    // Each web screen, the page it loads and another page on its own host
    static final Object[][] SCREENS = {
            {WhatsWeb_Activity.class, "https://web.whatsapp.com/", "https://web.whatsapp.com/send?phone=1"},
            {Tele_Activity.class, "https://web.telegram.org/k/", "https://web.telegram.org/a/"},
            {Message_Activity.class, "https://messages.google.com/web/authentication", "https://messages.google.com/web/conversations"},
    };

    @Before
    public void setUp() {
        BillingHelper.isPremium = true;
    }

    @SuppressWarnings("unchecked")
    static Activity start(Object[] screen) {
        // The unchecked cast relies on column 0 of each SCREENS row being an Activity class.
        return Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
    }

    static WebView webView(Activity activity) {
        // All three screens are looked up by the same WebView id.
        return activity.findViewById(R.id.webviewtele);
    }

    static WebResourceRequest request(String url) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }

    @Test
    public void loadsPageAsDesktopAndKeepsOnlyItsHost() {
        for (Object[] screen : SCREENS) {
            Activity activity = start(screen);
            WebView webView = webView(activity);
            // On start, each screen loads its page and sets a desktop browser user agent.
            assertEquals(screen[1], shadowOf(webView).getLastLoadedUrl());
            assertTrue(webView.getSettings().getUserAgentString().startsWith("Mozilla/5.0 (Windows NT 10.0"));

            WebViewClient client = shadowOf(webView).getWebViewClient();
            // A link on the screen's own host stays in the WebView (false) and starts nothing. Any
            // other host goes to an ACTION_VIEW intent, and the client reports the load as handled
            // (true).
            assertFalse(client.shouldOverrideUrlLoading(webView, request((String) screen[2])));
            assertNull(shadowOf(activity).getNextStartedActivity());

            assertTrue(client.shouldOverrideUrlLoading(webView, request("https://example.com/help")));
            Intent browser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(Uri.parse("https://example.com/help"), browser.getData());

            // A link that no installed app opens leaves the page as it is
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            // checkActivities(true) makes starting an intent that no activity resolves throw
            // ActivityNotFoundException. This call still returning true means the client absorbs
            // that case.
            assertTrue(client.shouldOverrideUrlLoading(webView, request("tg://resolve?domain=help")));
            // Turned off again so the next screen in the loop starts with the default.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        }
    }

    @Test
    public void downloadAsksForStorageThenRunsScriptOnceAndDownloaderSavesFileInDownloads() throws Exception {
        JsDownloadInterface downloader = null;
        for (Object[] screen : SCREENS) {
            // The previous pass granted storage, so it is denied again before each screen starts.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Activity activity = start(screen);
            WebView webView = webView(activity);
            // The blob URL sits under each screen's own page, so every screen gets a distinct URL
            // to match against the script.
            shadowOf(webView).getDownloadListener().onDownloadStart("blob:" + screen[1] + "f1", "agent", "", "application/pdf", 4);
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // A result of 0 is PERMISSION_GRANTED. It makes the screen resume the held download by
            // loading the script JsDownloadInterface.buildDownloadScript builds for that blob URL.
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
            assertEquals(JsDownloadInterface.buildDownloadScript("blob:" + screen[1] + "f1"), shadowOf(webView).getLastLoadedUrl());

            // With storage held, the next download runs its script at once, and only once
            CountingWebView counter = Shadow.extract(webView);
            // Shadow.extract returns the registered CountingWebView for this view, the same object
            // shadowOf returns as a ShadowWebView.
            int loads = counter.loads;
            shadowOf(webView).getDownloadListener().onDownloadStart("blob:" + screen[1] + "f2", "agent", "", "application/pdf", 4);
            assertEquals(loads + 1, counter.loads);
            assertEquals(JsDownloadInterface.buildDownloadScript("blob:" + screen[1] + "f2"), shadowOf(webView).getLastLoadedUrl());
            // The last screen's "Downloader" interface is kept for the file checks after the loop.
            downloader = (JsDownloadInterface) shadowOf(webView).getJavascriptInterface("Downloader");
        }

        // The payload is "%PDF" in base64. Downloads must then hold that one file, with a .pdf
        // name and those exact bytes.
        downloader.saveDataUrl("data:application/pdf;base64," + Base64.encodeToString("%PDF".getBytes(), Base64.NO_WRAP));
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".pdf"));
        assertEquals("%PDF", new String(Files.readAllBytes(saved[0].toPath())));
        // The toast naming the file shows only after the main looper is idled, so it is read
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains(saved[0].getName()));

        // A spreadsheet MIME type must map to the .xlsx extension; only the toast is checked here.
        downloader.saveDataUrl("data:application/vnd.openxmlformats-officedocument.spreadsheetml.sheet;base64,UEs=");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(".xlsx"));
    }

    // A camera request from the page, as the WebView hands it over
    static class CameraRequest extends PermissionRequest {
        final Uri origin;
        /**
         * These flags record how the screen answered the page; both stay false until it does.
         */
        boolean granted, denied;

        CameraRequest(Uri origin) {
            this.origin = origin;
        }

        @Override public Uri getOrigin() { return origin; }
        @Override public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
        @Override public void grant(String[] resources) { granted = true; }
        @Override public void deny() { denied = true; }
    }

    @Test
    public void deniedCameraDeniesPageRequest() {
        for (Object[] screen : SCREENS) {
            Activity activity = start(screen);
            CameraRequest page = new CameraRequest(Uri.parse((String) screen[1]));
            shadowOf(webView(activity)).getWebChromeClient().onPermissionRequest(page);
            // While the screen asks Android for the camera, the page request is held, neither
            // granted nor denied.
            assertFalse(page.granted || page.denied);

            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
            int[] results = new int[asked.requestedPermissions.length];
            // Every requested permission comes back as -1 (PERMISSION_DENIED), which must turn
            // into deny on the held page request.
            Arrays.fill(results, -1);
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
            assertTrue(page.denied);
            assertFalse(page.granted);
        }
    }

    /**
     * Fixed answers for a single-file chooser of any type. createIntent gives a plain GET_CONTENT
     * intent.
     */
    static class ChooserParams extends WebChromeClient.FileChooserParams {
        @Override public int getMode() { return MODE_OPEN; }
        @Override public String[] getAcceptTypes() { return new String[]{"*/*"}; }
        @Override public boolean isCaptureEnabled() { return false; }
        @Override public CharSequence getTitle() { return null; }
        @Override public String getFilenameHint() { return null; }
        @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
    }

    @Test
    public void chooserHandsPickedFileOrNullToPage() {
        Uri picked = Uri.parse("content://media/external/file/7");
        for (Object[] screen : SCREENS) {
            Activity activity = start(screen);
            WebView webView = webView(activity);
            List<Uri[]> received = new ArrayList<>();

            // The chrome client takes the chooser (true) and starts an activity for result. Each
            // callback is received::add, so the list records every value handed back, in order.
            assertTrue(shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, received::add, new ChooserParams()));
            Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
            // OK with data must hand the page an array holding the picked Uri.
            shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));

            shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, received::add, new ChooserParams());
            chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
            // Cancel must hand back null.
            shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);

            // A chooser that answers OK without a result intent
            shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, received::add, new ChooserParams());
            chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
            // OK with a null intent must also hand back null.
            shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);

            // Three choosers give three entries, each checked below: {picked}, null, null.
            assertEquals(3, received.size());
            assertArrayEquals(new Uri[]{picked}, received.get(0));
            assertNull(received.get(1));
            assertNull(received.get(2));
        }
    }
}
