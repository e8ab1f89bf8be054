package com.jalvevia.msg.whats.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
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

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import d.b.c.j_2;

import app.ui.listeners.TeleToastTask;
import app.ui.listeners.ads.AdMobHelper;
import app.ui.listeners.ads.FacebookAdHelper;
import app.chat.ui.main.common.billing.BillingHelper;
import app.util.JsDownloadInterface;

import java.util.Arrays;

public class Tele_Activity extends j_2 {

    @SuppressLint("SetJavaScriptEnabled")
    static final int STORAGE_PERMISSION_RESULT = 204;
    static final int FILE_CHOOSER_RESULT = 200;
    private final int MEDIA_PERMISSION_GRANT = 203;
    private final int CAMERA_PERMISSION_GRANT = 201;
    private final int MICROPHONE_PERMISSION_GRANT = 202;
    public FacebookAdHelper facebookInterstitial;
    public AdMobHelper admobInterstitial;
    public String desktopUserAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/75.0.3770.100 Safari/537.36";
    public String userAgent = desktopUserAgent;
    public String storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public String cameraPermission = Manifest.permission.CAMERA;
    public String microphonePermission = Manifest.permission.RECORD_AUDIO;
    public String[] mediaPermissions = new String[]{cameraPermission, microphonePermission};
    public String homeUrl = "https://telegram.org/";
    public String telegramHost = "web.telegram.org";
    public String webUrl = "https://web.telegram.org/k/";
    public ProgressBar progressBar;
    public String logTag = "TELEWEBTOGO";
    public WebView webView;
    public Activity activity = this;
    public ValueCallback<Uri[]> fileChooserCallback;
    public PermissionRequest pendingPermissionRequest;
    public String pendingDownloadUrl = null;


    public void showInterstitial() {
        try {

            if (getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("admob_appid", "true").equals("true") && getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("telegram_interstitial", "true").equals("true")) {
                if (Splash_Activity.admobInterstitialAd != null) {
                    Splash_Activity.admobInterstitialAd.e(this);
                    admobInterstitial.loadInterstitialAd();

                } else {

                    Intent i = new Intent(getApplicationContext(), InApp_Purchases_Activity.class);
                    i.putExtra("source_txt", "other");
                    startActivity(i);
                }
            } else if (getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("telegram_interstitial_facebook", "true").equals("true")) {

                if (FacebookAdHelper.interstitialAd.isAdLoaded()) {
                    FacebookAdHelper.interstitialAd.show();
                    facebookInterstitial.loadInterstitialAd();

                } else {

                    Intent i = new Intent(getApplicationContext(), InApp_Purchases_Activity.class);
                    i.putExtra("source_txt", "other");
                    startActivity(i);
                }
            }
        } catch (Exception e) {

        }
    }


    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "ObsoleteSdkInt"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tele);
        Toolbar toolbar = findViewById(R.id.toolbar);
        y(toolbar);
        if (u() != null) {
            u().p(true);
            u().r(true);

        }
        progressBar = findViewById(R.id.progressBar1);
        admobInterstitial = new AdMobHelper(getApplicationContext());
        facebookInterstitial = new FacebookAdHelper(this);

        // AD Load interstitial
        if (!BillingHelper.isPremium) {
            if (getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("admob_appid", "true").equals("true") && getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("telegram_interstitial", "true").equals("true")) {
                if (Splash_Activity.admobInterstitialAd == null) {
                    admobInterstitial.loadInterstitialAd();


                }
            } else if (getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("telegram_interstitial_facebook", "true").equals("true")) {

                try {
                    if (Splash_Activity.facebookInterstitialAd == null) {
                        facebookInterstitial.loadInterstitialAd();
                    }
                } catch (Exception e) {

                }
            }
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        webView = findViewById(R.id.webviewtele);

        // Set DownloadListener for handling file downloads
        webView.setDownloadListener((url, ua, contentDisposition, mimetype, contentLength) -> {
            pendingDownloadUrl = url;

            // Check if permission is already granted
            boolean permissionGranted = ContextCompat.checkSelfPermission(activity, storagePermission) == PackageManager.PERMISSION_GRANTED;
            if (permissionGranted) {
                webView.loadUrl(JsDownloadInterface.buildDownloadScript(url));
                pendingDownloadUrl = null;
            } else {
                // Request storage permission
                ActivityCompat.requestPermissions(activity, new String[]{storagePermission}, STORAGE_PERMISSION_RESULT);
            }
        });

        // Add JavaScript interface for downloading files using the custom method
        webView.addJavascriptInterface(new JsDownloadInterface(getApplicationContext()), "Downloader");

        // Enable JavaScript and configure WebView settings

        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true); // Enable JavaScript for interactive content
        settings.setAllowContentAccess(true); // Allow WebView to access local content providers
        settings.setAllowFileAccess(true); // Enable file access within the WebView
        settings.setAllowFileAccessFromFileURLs(false); // Disallow file access from file: URLs
        settings.setAllowUniversalAccessFromFileURLs(false); // Disallow universal file access from file: URLs
        settings.setMediaPlaybackRequiresUserGesture(false); // Allow media playback without user gesture
        settings.setDomStorageEnabled(true); // Enable DOM storage API
        settings.setDatabaseEnabled(true); // Enable database API
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); // Use default cache mode
        settings.setLoadWithOverviewMode(true); // Scale content to fit the WebView width
        settings.setUseWideViewPort(true); // Enable support for viewport meta tags
        settings.setSupportZoom(true); // Enable zoom support
        settings.setBuiltInZoomControls(true); // Use built-in zoom mechanisms
        settings.setDisplayZoomControls(false); // Hide the on-screen zoom controls
        settings.setSaveFormData(true); // Enable form data saving
        settings.setLoadsImagesAutomatically(true); // Load images automatically
        settings.setBlockNetworkImage(false); // Allow network images
        settings.setBlockNetworkLoads(false); // Allow network loads
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // Allow JavaScript to open new windows
        settings.setNeedInitialFocus(false); // Don't request initial focus
        settings.setGeolocationEnabled(true); // Enable geolocation
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // Use single-column layout algorithm

        // Configure WebView for scrolling
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);

        // Set custom WebChromeClient to handle console messages, permissions and file chooser
        webView.setWebChromeClient(new WebChromeClient() {
            @SuppressLint("SuspiciousIndentation")
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Log JavaScript console messages for debugging
                Log.d(logTag, "WebView console message: " + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @SuppressLint("SuspiciousIndentation")
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

                // Display a message when a new window is created
                Toast.makeText(getApplicationContext(), "OnCreateWindow", Toast.LENGTH_LONG).show();
                return true;
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @SuppressLint("SuspiciousIndentation")
            @Override
            public void onPermissionRequest(PermissionRequest request) {

                // Only the Telegram Web origin may use device resources
                Uri origin = request.getOrigin();
                if (origin == null || !"https".equals(origin.getScheme()) || !telegramHost.equals(origin.getHost())) {
                    request.deny();
                    return;
                }

                // A request that includes video needs the camera as well as the microphone
                if (Arrays.asList(request.getResources()).contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                    // Request camera and microphone permissions
                    if (ContextCompat.checkSelfPermission(activity, cameraPermission) == PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(activity, microphonePermission) == PackageManager.PERMISSION_DENIED) {
                        // If not, ask for permission
                        ActivityCompat.requestPermissions(activity, mediaPermissions, MEDIA_PERMISSION_GRANT);
                    } else {
                        if (ContextCompat.checkSelfPermission(activity, cameraPermission) == PackageManager.PERMISSION_DENIED) {
                            ActivityCompat.requestPermissions(activity, new String[]{cameraPermission}, CAMERA_PERMISSION_GRANT);
                        } else if (ContextCompat.checkSelfPermission(activity, microphonePermission) == PackageManager.PERMISSION_DENIED) {
                            ActivityCompat.requestPermissions(activity, new String[]{microphonePermission}, MICROPHONE_PERMISSION_GRANT);
                        } else {
                            request.grant(request.getResources());
                            return;
                        }
                    }
                } else if (request.getResources()[0].equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                    // Request microphone permission
                    // Check if audio permission is already granted
                    if (ContextCompat.checkSelfPermission(activity, microphonePermission) == PackageManager.PERMISSION_GRANTED) {
                        // Permission is granted, you can use audio
                        request.grant(request.getResources());
                        return;
                    } else {
                        // If not, ask for permission
                        ActivityCompat.requestPermissions(activity, new String[]{microphonePermission}, MICROPHONE_PERMISSION_GRANT);
                    }
                } else {
                    // Grant all other permissions that are not explicitly checked above
                    try {
                        request.grant(request.getResources());
                    } catch (RuntimeException e) {
                        // Cannot have wide try scope, as the exception is thrown later
                        // Handle exception
                        Log.d(logTag, "Granting permissions failed", e);
                    }
                    return;
                }
                pendingPermissionRequest = request;
            }

            @SuppressLint("SuspiciousIndentation")
            @Override
            public boolean onShowFileChooser(WebView view,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {

                // Set the file chooser callback to handle file selection
                fileChooserCallback = filePathCallback;

                // Launch an intent to choose a file
                Intent intent = fileChooserParams.createIntent();
                startActivityForResult(intent, FILE_CHOOSER_RESULT);

                return true;
            }
        });

        // Set custom WebViewClient to handle page navigation and errors
        webView.setWebViewClient(new WebViewClient() {

            @SuppressLint("SuspiciousIndentation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Get the requested URL
                Uri url = request.getUrl();
                Log.d(logTag, url.toString());
                // Check if the URL is the home URL
                if (url.toString().equals(homeUrl)) {
                    // Show a message and load the web URL instead
                    runOnUiThread(new TeleToastTask(Tele_Activity.this, "Telegram Web has to be reloaded to keep the app running"));
                    reloadWebPage();
                    return true; // Prevent WebView from loading the home URL
                }

                // Check if the URL host matches the Telegram host
                if (telegramHost.equals(url.getHost())) {
                    return super.shouldOverrideUrlLoading(view, request); // Allow WebView to load Telegram pages
                } else {
                    // Open external URLs in a new activity
                    Intent i = new Intent(Intent.ACTION_VIEW, url);
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        // No app handles this link, so the page stays as it is
                    }
                    return true;
                }
            }

            @SuppressLint("SuspiciousIndentation")
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }

            @SuppressLint("SuspiciousIndentation")
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Scroll to the top of the page and hide the progress bar
                view.scrollTo(0, 0);
                progressBar.setVisibility(View.GONE);
            }

            @SuppressLint("SuspiciousIndentation")
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @SuppressLint("SuspiciousIndentation")
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Log the error code and description
                String errorMessage = String.format("Error: %s - %s", error.getErrorCode(), error.getDescription());
                Log.d(logTag, errorMessage);
            }

            @SuppressLint("SuspiciousIndentation")
            @Override
            public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
                // Log unhandled key events
                Log.d(logTag, "Unhandled key event: " + event.toString());
            }
        });

        // Load the initial web page if no saved instance state is available
        if (savedInstanceState == null) {
            reloadWebPage();
        } else {
            // The WebView state is restored in onRestoreInstanceState
            Log.d(logTag, "savedInstanceState is present");
        }

        // Set the user agent for the WebView

        webView.getSettings().setUserAgentString(userAgent);

    }


    // Handle the result of permission requests
    @SuppressLint("SuspiciousIndentation")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        Toast toast;

        switch (requestCode) {
            case CAMERA_PERMISSION_GRANT:
            case MICROPHONE_PERMISSION_GRANT:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission is granted, you can use camera or microphone
                    try {
                        // Grant the permission to the WebView
                        pendingPermissionRequest.grant(pendingPermissionRequest.getResources());
                    } catch (RuntimeException e) {
                        // Handle exception
                        Log.e(logTag, "Granting permissions failed", e);
                    }
                } else {
                    // Permission was denied, inform the user and deny the permission
                    toast = Toast.makeText(getApplicationContext(), "Permission not granted, can't use " + (requestCode == CAMERA_PERMISSION_GRANT ? "camera" : "microphone"), Toast.LENGTH_SHORT);
                    toast.show();
                    pendingPermissionRequest.deny();
                }
                break;
            case MEDIA_PERMISSION_GRANT:
                // Media permission request result
                if (permissions.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // Both camera and microphone permissions are granted
                    try {
                        pendingPermissionRequest.grant(pendingPermissionRequest.getResources());
                    } catch (RuntimeException e) {
                        // Handle exception
                        Log.e(logTag, "Granting permissions failed", e);
                    }
                } else {
                    // Permission was denied, inform the user and deny the permission
                    toast = Toast.makeText(getApplicationContext(), "Permission not granted, can't use video", Toast.LENGTH_SHORT);
                    toast.show();
                    pendingPermissionRequest.deny();
                }
                break;
            case STORAGE_PERMISSION_RESULT:
                // Storage permission request result
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission is granted, proceed with the file download
                    if (pendingDownloadUrl != null) {
                        webView.loadUrl(JsDownloadInterface.buildDownloadScript(pendingDownloadUrl));
                    }
                    pendingDownloadUrl = null;
                } else {
                    // Permission was denied, inform the user
                    runOnUiThread(new TeleToastTask(this, "Permission not granted, can't download"));
                    pendingDownloadUrl = null;
                }
                break;
            default:
                // Log unknown permission request codes
                Log.d(logTag, "Got permission result with unknown request code " + requestCode + " - " + Arrays.asList(permissions).toString());
                break;
        }
        // Reset pending permission request
        pendingPermissionRequest = null;
    }

    // Handle the result of the file chooser activity
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            case FILE_CHOOSER_RESULT:
                // File chooser request result
                Uri[] filePathArray;
                if (resultCode != RESULT_CANCELED && intent != null && intent.getData() != null) {
                    // A file was selected, set the file path array
                    filePathArray = new Uri[1];
                    filePathArray[0] = intent.getData();
                    fileChooserCallback.onReceiveValue(filePathArray);
                } else {
                    // No file selected or operation cancelled, set null
                    fileChooserCallback.onReceiveValue(null);
                }
                break;
            default:
                // Log unknown file chooser request codes
                Log.d(logTag, "Got activity result with unknown request code " + requestCode + " - " + intent.toString());
                break;
        }
    }

    // Handle the back button press
    @Override
    public void onBackPressed() {
        finish();
        if (!BillingHelper.isPremium) {
            showInterstitial();

        }


    }

    // Inflate the options menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.action_bar, menu);
        return true;
    }

    // Handle option item selection
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_logout) {
            // Refresh by reloading the web page
            Toast.makeText(getApplicationContext(), "Refreshing Page!\nPlease Wait", Toast.LENGTH_SHORT).show();
            reloadWebPage();
        } else if (item.getItemId() == R.id.item_ads) {
            Intent i = new Intent(getApplicationContext(), InApp_Purchases_Activity.class);
            i.putExtra("source_txt", "other");
            startActivity(i);

        } else if (item.getItemId() == R.id.item_how) {
            // Show the how-to dialog
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_prompt_tele, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertDialog dialog = builder.create();
            dialog.setView(dialogView);
            dialogView.findViewById(R.id.donebtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismiss the dialog
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else if (item.getItemId() == android.R.id.home) {
            finish();
            if (!BillingHelper.isPremium) {

                showInterstitial();
            }
        }
        return true;
    }

    // WebView lifecycle methods
    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        webView.restoreState(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        webView.saveState(bundle);
    }

    // Method to reload the web page
    public final void reloadWebPage() {
        webView.getSettings().setUserAgentString(userAgent);
        webView.loadUrl(webUrl);
    }
}
