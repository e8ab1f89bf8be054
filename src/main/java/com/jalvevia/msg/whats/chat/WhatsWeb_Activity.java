/*
 * Loads WhatsApp Web in a WebView with a desktop browser user agent, keeping its own host inside
 * the WebView and sending other links to outside apps. Page requests for camera, microphone, a
 * file picker or a download become Android permission requests or activity starts. The page's
 * request is parked in a field, then answered in onRequestPermissionsResult or onActivityResult by
 * matching the request code. Leaving the screen by back or the toolbar arrow finishes it. For
 * non-premium users it then shows an interstitial chosen from the ConfigDetails flags, or opens
 * the purchase screen.
 */
package com.jalvevia.msg.whats.chat;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import d.b.c.j_2;

import app.chat.ui.main.common.billing.BillingHelper;
import app.ui.listeners.WhatsWebSnackbarTask;
import app.ui.listeners.WhatsWebToastTask;
import app.ui.listeners.ads.AdMobHelper;
import app.ui.listeners.ads.FacebookAdHelper;
import app.util.JsDownloadInterface;

import java.util.Arrays;

/**
 * Hosts WhatsApp Web in a WebView and bridges its camera, microphone, file-picker and download
 * requests to Android permissions and activities, with the same request codes as Tele_Activity.
 */
public class WhatsWeb_Activity extends j_2 {

    /**
     * A Chrome on Windows desktop string that replaces the WebView's own user agent.
     */
    public String userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/75.0.3770.100 Safari/537.36";
    public String webUrl = "https://web.whatsapp.com/";
    /**
     * Compared exactly with a URL's host, so only this host stays in the WebView and only it may
     * get camera or microphone access.
     */
    public String whatsHost = "web.whatsapp.com";
    public String storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public String cameraPermission = Manifest.permission.CAMERA;
    public String microphonePermission = Manifest.permission.RECORD_AUDIO;
    public WebView webView;
    public ProgressBar progressBar;
    public Activity activity = this;
    public AdMobHelper admobInterstitial;
    public FacebookAdHelper facebookInterstitial;
    public ValueCallback<Uri[]> fileChooserCallback;
    /**
     * The page request waiting on codes 201 to 203; only one is held, so a newer request replaces
     * it.
     */
    public PermissionRequest pendingPermissionRequest;
    /**
     * Download URL waiting on code 204, set back to null once the answer arrives.
     */
    public String pendingDownloadUrl = null;

    // Same precedence as the other screens: AdMob when both its flags are on, else Facebook; the
    // purchase screen when the chosen ad is not ready.
    public void showInterstitial() {
        try {
            // A missing flag reads as "true", so with no saved config this AdMob branch is taken.
            if (getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("admob_appid", "true").equals("true") && getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("whatweb_interstitial", "true").equals("true")) {
                // When the preloaded AdMob ad is null, control falls past the branch to the
                // purchase screen.
                if (Splash_Activity.admobInterstitialAd != null) {
                    Splash_Activity.admobInterstitialAd.e(this);
                    // Another load starts right after showing, so a later call has an ad ready.
                    admobInterstitial.loadInterstitialAd();
                    return;
                }
            } else if (getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("whatsweb_interstitial_facebook", "true").equals("true")) {
                if (FacebookAdHelper.interstitialAd.isAdLoaded()) {
                    FacebookAdHelper.interstitialAd.show();
                    facebookInterstitial.loadInterstitialAd();
                    return;
                }
            } else {
                // With AdMob off and the Facebook flag off, neither an ad nor the purchase screen
                // is shown.
                return;
            }
            // Reached only when the chosen network had no ad ready; source "other" makes the
            // purchase screen's like-ads button just close it rather than open the exit screen.
            Intent i = new Intent(getApplicationContext(), InApp_Purchases_Activity.class);
            i.putExtra("source_txt", "other");
            startActivity(i);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        Toolbar toolbar = findViewById(R.id.toolbar);
        y(toolbar);
        if (u() != null) {
            u().p(true);
            u().r(true);
        }
        progressBar = findViewById(R.id.progressBar1);
        // Both helpers are created before the preload and before any showInterstitial call,
        // because both paths use them.
        admobInterstitial = new AdMobHelper(getApplicationContext());
        facebookInterstitial = new FacebookAdHelper(this);

        // Preload an interstitial unless one is already held in Splash_Activity
        try {
            // Premium users skip preloading, as onBackPressed also skips showInterstitial for
            // them.
            if (!BillingHelper.isPremium) {
                // Same flag checks and defaults as showInterstitial, so the network preloaded here
                // is the one it will try to show.
                if (getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("admob_appid", "true").equals("true") && getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("whatweb_interstitial", "true").equals("true")) {
                    if (Splash_Activity.admobInterstitialAd == null) {
                        admobInterstitial.loadInterstitialAd();
                    }
                } else if (getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("whatsweb_interstitial_facebook", "true").equals("true")) {
                    if (Splash_Activity.facebookInterstitialAd == null) {
                        facebookInterstitial.loadInterstitialAd();
                    }
                }
            }
        } catch (Exception e) {
        }

        // The window shrinks when the keyboard opens, instead of the keyboard covering the lower
        // part of the WebView.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        webView = findViewById(R.id.webviewtele);

        // Downloads run through the page's own script once storage access is granted (code 204)
        webView.setDownloadListener((url, ua, contentDisposition, mimetype, contentLength) -> {
            // Loading the script as a javascript: URL runs it inside the current page, where the
            // blob URL is readable; the page then hands the data to Downloader.saveDataUrl.
            if (ContextCompat.checkSelfPermission(activity, storagePermission) == PackageManager.PERMISSION_GRANTED) {
                webView.loadUrl(JsDownloadInterface.buildDownloadScript(url));
            } else {
                // Only one pending URL is kept; a second download before the answer replaces the
                // first.
                pendingDownloadUrl = url;
                ActivityCompat.requestPermissions(activity, new String[]{storagePermission}, 204);
            }
        });
        // The name must match the Downloader object the injected script calls. It is added before
        // any page loads so that object exists in the page.
        webView.addJavascriptInterface(new JsDownloadInterface(getApplicationContext()), "Downloader");

        WebSettings settings = webView.getSettings();
        // JavaScript is needed both by the page and by the injected download script; DOM storage
        // and databases let the page keep local data, and media may start without a tap.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Only WhatsApp Web may use the camera and microphone. Codes 201, 202 and 203 ask
                // for the camera, the microphone and both; any request that includes video needs
                // the camera.
                Uri origin = request.getOrigin();
                // A null origin or any other host is denied before any Android permission is
                // checked.
                if (origin == null || !whatsHost.equals(origin.getHost())) {
                    request.deny();
                    return;
                }
                // Example: a video request with the camera granted but not the microphone skips
                // 203 and 201 and asks only for the microphone with 202; with both granted, the
                // page gets every resource it asked for.
                boolean camera = ContextCompat.checkSelfPermission(activity, cameraPermission) == PackageManager.PERMISSION_GRANTED;
                boolean microphone = ContextCompat.checkSelfPermission(activity, microphonePermission) == PackageManager.PERMISSION_GRANTED;
                boolean video = Arrays.asList(request.getResources()).contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE);
                if (video && !camera && !microphone) {
                    ActivityCompat.requestPermissions(activity, new String[]{cameraPermission, microphonePermission}, 203);
                } else if (video && !camera) {
                    ActivityCompat.requestPermissions(activity, new String[]{cameraPermission}, 201);
                } else if (!microphone && (video || request.getResources()[0].equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE))) {
                    ActivityCompat.requestPermissions(activity, new String[]{microphonePermission}, 202);
                } else {
                    request.grant(request.getResources());
                    return;
                }
                // Reached only after one of the three permission requests, so the page's request
                // waits here for the answer.
                pendingPermissionRequest = request;
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Answered in onActivityResult (code 200), with null on cancel
                fileChooserCallback = filePathCallback;
                // The intent is built from the page's own chooser parameters; the callback must
                // later get the picked file, or null.
                startActivityForResult(fileChooserParams.createIntent(), 200);
                // True tells the WebView the chooser is handled here, so it waits on the callback.
                return true;
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // WhatsApp Web stays in the WebView, other links open in the browser
                if (whatsHost.equals(request.getUrl().getHost())) {
                    // False lets the WebView load the URL itself; true below stops it, whether or
                    // not an outside app opened the link.
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                } catch (ActivityNotFoundException e) {
                    // No app handles this link, so the page stays as it is
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hidden after the first finished page; nothing in this class shows it again.
                progressBar.setVisibility(View.GONE);
            }
        });

        // The saved back/forward list is restored in onRestoreInstanceState
        if (savedInstanceState == null) {
            // Only a fresh start loads the site, so a recreated activity does not overwrite the
            // restored history with a new load.
            reloadWebPage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts false for an empty result, as when the dialog is dismissed, and stays true only
        // if every permission was granted. With 203, a camera grant alone still counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        // Download results are handled apart from page requests, so code 204 never touches
        // pendingPermissionRequest.
        if (requestCode == 204) {
            if (granted) {
                webView.loadUrl(JsDownloadInterface.buildDownloadScript(pendingDownloadUrl));
            } else {
                runOnUiThread(new WhatsWebToastTask(this, "Permission not granted, can't download"));
            }
            pendingDownloadUrl = null;
        } else if (pendingPermissionRequest != null) {
            if (granted) {
                pendingPermissionRequest.grant(pendingPermissionRequest.getResources());
            } else {
                // The word follows the code: 201 gives camera, 202 microphone, and any other code,
                // that is 203, video.
                runOnUiThread(new WhatsWebSnackbarTask(this, "Permission not granted, can't use " + (requestCode == 201 ? "camera" : requestCode == 202 ? "microphone" : "video")));
                pendingPermissionRequest.deny();
            }
            // Cleared so a later result with no page request waiting does nothing.
            pendingPermissionRequest = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            // Only the single Uri from getData is passed on; a result without one, or any code
            // other than OK, gives the page null, the same as a cancel.
            fileChooserCallback.onReceiveValue(resultCode == RESULT_OK && data != null && data.getData() != null ? new Uri[]{data.getData()} : null);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing first means back always leaves the screen instead of stepping back in the
        // page's history; the ad or purchase screen then opens over whatever lies beneath.
        finish();
        if (!BillingHelper.isPremium) {
            showInterstitial();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_bar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This item reloads the start URL with the user agent set again; nothing in the page is
        // logged out by this code.
        if (item.getItemId() == R.id.item_logout) {
            Toast.makeText(getApplicationContext(), "Refreshing Page!\nPlease Wait", Toast.LENGTH_SHORT).show();
            reloadWebPage();
        } else if (item.getItemId() == R.id.item_ads) {
            Intent i = new Intent(getApplicationContext(), InApp_Purchases_Activity.class);
            i.putExtra("source_txt", "other");
            startActivity(i);
        } else if (item.getItemId() == R.id.item_how) {
            new AlertDialog.Builder(this)
                    .setTitle("How to use")
                    .setMessage("On your phone open WhatsApp, tap Menu > Linked devices > Link a device and scan the QR code shown here.")
                    .setPositiveButton("Done", null)
                    .show();
        } else if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow goes through onBackPressed, so it gets the same finish and ad
            // flow.
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The back/forward list goes into the same bundle that onRestoreInstanceState reads back.
        webView.saveState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        webView.restoreState(savedInstanceState);
    }

    public final void reloadWebPage() {
        // Set before each load, so the first request already carries this user agent.
        webView.getSettings().setUserAgentString(userAgent);
        webView.loadUrl(webUrl);
    }
}
