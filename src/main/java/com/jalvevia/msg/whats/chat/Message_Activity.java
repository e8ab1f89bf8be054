/*
 * Hosts a web messaging site inside a WebView. onCreate configures the view, its download
 * listener, its chrome client and its navigation client, then loads the authentication page
 * through reloadPage unless saved state is being restored. Camera, microphone and storage requests
 * from the page wait in pendingPermissionRequest or pendingDownloadUrl while a runtime permission
 * prompt is open, and onRequestPermissionsResult resolves them by request codes 201 to 204. A file
 * chooser callback waits in filePathCallback until onActivityResult answers request code 200.
 * Leaving through back or the home button finishes the activity and, for non-premium users, then
 * shows an interstitial or opens the purchase screen.
 */
package com.jalvevia.msg.whats.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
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

import app.ui.listeners.MessageSnackbarTask;
import app.ui.listeners.MessageToastTask;
import app.ui.listeners.ads.AdMobHelper;
import app.ui.listeners.ads.FacebookAdHelper;
import app.chat.ui.main.common.billing.BillingHelper;
import app.util.JsDownloadInterface;

import java.util.Arrays;

public class Message_Activity extends j_2 {

    public static final int NO_FLAG = 0;
    public WebView webView;
    public ProgressBar progressBar;
    public ValueCallback<Uri[]> filePathCallback;
    public PermissionRequest pendingPermissionRequest;
    public AdMobHelper admobLoader;
    public FacebookAdHelper facebookInterstitial;


    /**
     * A desktop browser user agent string; onCreate and reloadPage both apply userAgent, so the
     * page sees a desktop browser rather than the WebView default.
     */
    public String desktopUserAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/75.0.3770.100 Safari/537.36";
    /**
     * Applied to the WebView settings in onCreate and again before each load in reloadPage, so
     * changing it here changes what every load sends.
     */
    public String userAgent = desktopUserAgent;
    public String storagePermission = "android.permission.WRITE_EXTERNAL_STORAGE";
    public String cameraPermission = "android.permission.CAMERA";
    public String audioPermission = "android.permission.RECORD_AUDIO";
    /**
     * Requested together under code 203 when the page asks for video and neither permission is
     * held; onRequestPermissionsResult then needs two granted results.
     */
    public String[] mediaPermissions = new String[] {cameraPermission, audioPermission};

    /**
     * Compared as a whole string against each navigation in shouldOverrideUrlLoading, where a
     * match is replaced by a reload of reloadUrl; its host also decides which origin gets
     * non-media permission requests granted.
     */
    public String homeUrl = "https://messages.google.com/";
    /**
     * Only the host of this URL is used: navigations to that host stay in the WebView, and all
     * others are handed to an external app.
     */
    public String authUrl = "https://messages.google.com/web/authentication";
    /**
     * Loaded by reloadPage on a fresh start, from the refresh menu item and whenever the page
     * navigates to homeUrl.
     */
    public String reloadUrl = "https://messages.google.com/web/authentication";

    public String logTag = "MSGWEBTOGO";
    public Activity activity = this;
    /**
     * URL of a download waiting for storage permission under request 204; it is cleared once the
     * download script is injected or the permission is refused.
     */
    public String pendingDownloadUrl = null;

    /**
     * Picks an ad network from the ConfigDetails preferences, where a missing key counts as
     * "true": the AdMob branch runs when admob_appid and message_interstitial are both "true", and
     * otherwise message_interstitial_facebook decides whether the Facebook branch runs. When an ad
     * object is available, it is used and a new ad is requested; when none is available, the
     * purchase screen opens instead. Any exception is swallowed, so the caller carries on.
     */
    public void showInterstitialAd() {
        try {
            // Example: with no keys stored, both getString calls return "true", so the AdMob
            // branch is taken and the Facebook key is not read.
            if (getApplicationContext().getSharedPreferences("ConfigDetails", Context.MODE_PRIVATE).getString("admob_appid", "true").equals("true") && getApplicationContext().getSharedPreferences("ConfigDetails", Context.MODE_PRIVATE).getString("message_interstitial", "true").equals("true")) {
                if (Splash_Activity.admobInterstitialAd != null) {
                    Splash_Activity.admobInterstitialAd.e(this);
                    admobLoader.loadInterstitialAd();
                } else {
                    Intent i = new Intent(getApplicationContext(), InApp_Purchases_Activity.class);
                    i.putExtra("source_txt", "other");
                    startActivity(i);
                }
            } else if (getApplicationContext().getSharedPreferences("ConfigDetails", Context.MODE_PRIVATE).getString("message_interstitial_facebook", "true").equals("true")) {
                if (FacebookAdHelper.interstitialAd.isAdLoaded()) {
                    FacebookAdHelper.interstitialAd.show();
                    facebookInterstitial.loadInterstitialAd();
                }
                else {
                    Intent i = new Intent(getApplicationContext(), InApp_Purchases_Activity.class);
                    i.putExtra("source_txt", "other");
                    startActivity(i);
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Runs in a fixed order: layout and toolbar first, then the ad helpers and a preload, then the
     * WebView settings and clients. reloadPage starts loading only after both clients are set, so
     * the first navigation already passes through shouldOverrideUrlLoading.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);

        // set toolbar as action bar for showing back button and menu items on it
        Toolbar toolbar = findViewById(R.id.toolbar);
        y(toolbar);

        // show back button
        if (u() != null) {
            u().p(true);
            u().r(true);
        }

        progressBar = findViewById(R.id.progressBar1);
        admobLoader = new AdMobHelper(getApplicationContext());
        facebookInterstitial = new FacebookAdHelper(this);

        try {
            // Premium users skip the preload entirely. Otherwise the same ConfigDetails keys as in
            // showInterstitialAd pick the network, and a load starts only when the ad held in
            // Splash_Activity is still null, so an ad loaded earlier is not requested again.
            if (BillingHelper.isPremium) {
            } else {
                if (getApplicationContext().getSharedPreferences("ConfigDetails", Context.MODE_PRIVATE).getString("admob_appid", "true").equals("true") && getApplicationContext().getSharedPreferences("ConfigDetails", Context.MODE_PRIVATE).getString("message_interstitial", "true").equals("true")) {
                    if (Splash_Activity.admobInterstitialAd == null) {
                        admobLoader.loadInterstitialAd();
                    }
                } else if (getApplicationContext().getSharedPreferences("ConfigDetails", Context.MODE_PRIVATE).getString("message_interstitial_facebook", "true").equals("true")) {
                    if (Splash_Activity.facebookInterstitialAd == null) {
                        facebookInterstitial.loadInterstitialAd();
                    }
                }
            }
        } catch (Exception e) {}

        // Resizes the layout when the soft keyboard opens instead of letting the keyboard cover
        // the bottom of the page.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // find webview
        webView = findViewById(R.id.webviewtele);

        // Downloads go through a script built by JsDownloadInterface.buildDownloadScript. Without
        // storage permission, the URL is kept in pendingDownloadUrl and request 204 is raised so
        // that onRequestPermissionsResult can replay it on grant; a second download before the
        // answer overwrites the first URL.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {

            pendingDownloadUrl = url;
            boolean hasPermission = (ContextCompat.checkSelfPermission(activity, storagePermission) == PackageManager.PERMISSION_GRANTED);

            if (hasPermission) {
                webView.loadUrl(JsDownloadInterface.buildDownloadScript(url));
                pendingDownloadUrl = null;
            }
            else {
                ActivityCompat.requestPermissions(activity, new String[]{storagePermission}, 204);
            }

        });


        // Registered under the name Downloader so that scripts in the page, including the injected
        // download script, can reach this object.
        webView.addJavascriptInterface(new JsDownloadInterface(getApplicationContext()), "Downloader");

        // enable JavaScript
        webView.getSettings().setJavaScriptEnabled(true);

        // configure the web view settings
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // File URLs may not read other files or other origins, while general file and content
        // access for the WebView stays enabled.
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Lets page media start without a user tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setBlockNetworkLoads(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setNeedInitialFocus(false);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            // Returning true claims the request, but resultMsg is never sent, so no new WebView is
            // attached and the popup's content is not loaded anywhere.
            @Override
            public boolean onCreateWindow (WebView view,
                                           boolean isDialog,
                                           boolean isUserGesture,
                                           Message resultMsg) {
                // allow web view to create new window, but don't actually show it
                return true;
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // A request that includes video goes through the video branch; otherwise the first
                // requested resource picks the branch. A grant always covers every resource in the
                // request. Codes 201, 202 and 203 mean camera only, microphone only and both;
                // onRequestPermissionsResult relies on that mapping.
                if (Arrays.asList(request.getResources()).contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                    // video requires both camera and audio permissions
                    boolean hasCameraPermission = (ContextCompat.checkSelfPermission(activity, cameraPermission) == PackageManager.PERMISSION_GRANTED);
                    boolean hasAudioPermission = (ContextCompat.checkSelfPermission(activity, audioPermission) == PackageManager.PERMISSION_GRANTED);

                    // Example: if the camera is missing but audio is held, only the camera is
                    // requested, under 201; if both are held, the request is granted at once and
                    // nothing is stored as pending.
                    if (!hasCameraPermission && !hasAudioPermission) {
                        ActivityCompat.requestPermissions(activity, mediaPermissions, 203);
                    } else if (!hasCameraPermission) {
                        ActivityCompat.requestPermissions(activity, new String[] {cameraPermission}, 201);
                    } else if (!hasAudioPermission) {
                        ActivityCompat.requestPermissions(activity, new String[] {audioPermission}, 202);
                    } else {
                        request.grant(request.getResources());
                        return;
                    }
                } else if (request.getResources()[0].equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                    // audio only requires audio permission
                    boolean hasAudioPermission = (ContextCompat.checkSelfPermission(activity, audioPermission) == PackageManager.PERMISSION_GRANTED);

                    if (hasAudioPermission) {
                        request.grant(request.getResources());
                        return;
                    }

                    ActivityCompat.requestPermissions(activity, new String[] {audioPermission}, 202);
                    }
                else {
                    // other resources are granted directly to the messages origin
                    Uri origin = request.getOrigin();
                    // Example: a request from a page on the homeUrl host is granted, while a null
                    // origin or any other host is denied without prompting the user.
                    if (origin == null || !Uri.parse(homeUrl).getHost().equals(origin.getHost())) {
                        request.deny();
                        return;
                    }
                    try {
                        request.grant(request.getResources());
                    } catch (RuntimeException ex) {
                        Log.d(logTag, "Granting permissions failed", ex);
                    }
                    return;
                }

                // need permissions, store pending request
                pendingPermissionRequest = request;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Only one callback is held at a time, and onActivityResult answers it when
                // request 200 returns; returning true tells the WebView that the chooser is being
                // handled.
                Message_Activity.this.filePathCallback = filePathCallback;

                Intent intent = fileChooserParams.createIntent();
                startActivityForResult(intent, 200);
                return true;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Page console output goes to logcat under logTag, and the super call's result is
                // returned unchanged.
                Log.d(logTag, "WebView console message: " + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri url = request.getUrl();

                Log.d(logTag, url.toString());

                // The comparison is on the full string, so a link to a path such as
                // /web/conversations on the same host does not match and falls through to the host
                // check below.
                if (url.toString().equals(homeUrl)) {
                    // reload the authentication page instead of showing the home page
                    runOnUiThread(new MessageToastTask(Message_Activity.this,
                            "Google Message Web has to be reloaded to keep the app running"));
                    // Returning true cancels the navigation to homeUrl, while reloadPage starts
                    // its own load of reloadUrl.
                    reloadPage();
                    return true;
                }

                // Only hosts are compared, so every path on the authUrl host counts. A URI without
                // a host, such as a mailto link, compares false and is sent to an external app.
                boolean isAuthPage = Uri.parse(authUrl).getHost().equals(url.getHost());

                if (isAuthPage) {
                    // show pages of its own host in the web view
                    return super.shouldOverrideUrlLoading(view, request);
                } else {
                    // open other URLs in the browser
                    Intent intent = new Intent(Intent.ACTION_VIEW, url);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // no app handles this link, so the page stays as it is
                    }
                    // True stops the WebView from loading the link itself, whether or not an
                    // external app was found.
                    return true;
                }
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each finished page is scrolled to the top and the spinner is hidden;
                // onPageStarted does not show it again, so it stays hidden after the first load.
                view.scrollTo(0,0);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors are only logged; no retry or reload follows.
                String errorMessage = String.format("Error: %s - %s", error.getErrorCode(), error.getDescription());
                Log.d(logTag, errorMessage);
            }

            @Override
            public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
                Log.d(logTag, "Unhandled key event: " + event.toString());
            }
        });

        // reload browser on start if there isn't a restart state
        if (savedInstanceState == null) {
            // On a restart with saved state, onRestoreInstanceState restores the WebView history
            // instead of loading a fresh page.
            reloadPage();
        } else {
            Log.d(logTag, "savedInstanceState is present");
        }

        // set user agent
        webView.getSettings().setUserAgentString(userAgent);
    }


    /**
     * Resolves what the WebView left waiting: codes 201 to 203 answer pendingPermissionRequest and
     * code 204 answers pendingDownloadUrl. After the switch, whatever the code,
     * pendingPermissionRequest is cleared, so each stored request is answered at most once.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // 201 falls through into 202, so both single-permission codes share one check of the
            // first result; the code only picks the word shown in the snackbar.
            case 201:
                // camera
            case 202:
                // microphone
                if (grantResults.length > 0 &&grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        pendingPermissionRequest.grant(pendingPermissionRequest.getResources());
                    } catch (RuntimeException e) {
                        Log.e(logTag, "Granting permissions failed", e);
                    }
                } else {
                    MessageSnackbarTask snackbarTask = new MessageSnackbarTask(
                            this,
                            "Permission not granted, can't use " + (requestCode == 201 ? "camera" : "microphone"));
                    runOnUiThread(snackbarTask);

                    pendingPermissionRequest.deny();
                }
                break;
            // Both results must be granted. An interrupted prompt returns empty arrays, which fail
            // the length check and count as a refusal.
            case 203:
                // both camera and microphone
                if (permissions.length == 2 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        pendingPermissionRequest.grant(pendingPermissionRequest.getResources());
                    } catch (RuntimeException e) {
                        Log.e(logTag, "Granting permissions failed", e);
                    }
                } else {
                    MessageSnackbarTask snackbarTask = new MessageSnackbarTask(
                            this,
                            "Permission not granted, can't use video.");
                    runOnUiThread(snackbarTask);

                    pendingPermissionRequest.deny();
                }
                break;
            // On a grant, the saved URL is replayed through the same download script the listener
            // uses; in both outcomes the URL is cleared so a later grant cannot replay it.
            case 204:
                // Storage permissions
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (pendingDownloadUrl != null) {
                        webView.loadUrl(JsDownloadInterface.buildDownloadScript(pendingDownloadUrl));
                    }
                    pendingDownloadUrl = null;
                } else {
                    runOnUiThread(new MessageToastTask(this, "Permission not granted, can't download"));
                    pendingDownloadUrl = null;
                }
                break;
            default:
                Log.d(logTag, "Got permission result with unknown request code " + requestCode + " - " + Arrays.asList(permissions).toString());
                break;
        }
        pendingPermissionRequest = null;
    }


    /**
     * Only request 200, started by onShowFileChooser, is handled here; filePathCallback receives
     * null when the user cancelled or nothing was picked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Example: a pick that returns one content URI passes a one-element array; only the
            // single URI from getData is used.
            case 200:
                // file upload request
                if (resultCode == Activity.RESULT_CANCELED || data == null || data.getData() == null ) {
                    // user cancel file upload request
                    filePathCallback.onReceiveValue(null);
                } else {
                    // user selected a file
                    Uri[] result = new Uri[] {data.getData()};
                    filePathCallback.onReceiveValue(result);
                }
                break;
            default:
                Log.d(logTag, "Got activity result with unknown request code " + requestCode + " - " + data.toString());
                break;
        }
    }

    /**
     * finish runs before the ad, so the activity is already closing when showInterstitialAd shows
     * its ad or opens the purchase screen.
     */
    @Override
    public void onBackPressed() {
        // close activity instead of going through web views
        finish();
        if (BillingHelper.isPremium) {
        } else {
            showInterstitialAd();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_bar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // item_logout only reloads the authentication page through reloadPage; the other items
        // open the purchase screen, show a help dialog, or behave like back.
        if (item.getItemId() == R.id.item_logout) {
            // reload the page
            Toast.makeText(getApplicationContext(), "Refreshing Page!\nPlease Wait", Toast.LENGTH_SHORT).show();
            reloadPage();
        } else if (item.getItemId() == R.id.item_ads) {
            // Remove Ads
            Intent i = new Intent(getApplicationContext(), InApp_Purchases_Activity.class);
            i.putExtra("source_txt", "other");
            startActivity(i);
        } else if (item.getItemId() == R.id.item_how) {
            // The dialog is created before the view is attached so that the done button's listener
            // can dismiss that same instance.
            View v = LayoutInflater.from(this).inflate(R.layout.dialog_prompt_msg, null);
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final AlertDialog dialog = builder.create();
            dialog.setView(v);
            v.findViewById(R.id.donebtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else if (item.getItemId() == android.R.id.home) {
            // close activity instead of going through web views
            finish();
            if (BillingHelper.isPremium) {
            } else {
                showInterstitialAd();
            }
        }
        // Returns true for every item, including ids not matched above.
        return true;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView's page processing together with the activity; onResume restarts it.
        webView.onPause();
    }


    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the back-forward list saved by onSaveInstanceState; onCreate skipped its own
        // load in this case.
        webView.restoreState(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }


    /**
     * Called from onCreate, from the refresh menu item and from the homeUrl redirect. Setting the
     * user agent before each load means every load sends the current userAgent value.
     */
    public final void reloadPage() {
        // set user agent
        webView.getSettings().setUserAgentString(userAgent);

        // load the authentication page
        webView.loadUrl(reloadUrl);
    }
}
