/*
 * Runs the splash screen: it starts billing and a remote config fetch whose result goes to
 * SplashConfigListener, then uses two timers on the main thread. After 2200 ms it loads a splash
 * interstitial and a native ad for non-premium users, choosing the AdMob or Facebook helper from
 * flags in the "ConfigDetails" preferences. After 6500 ms it swaps the progress bar for the
 * continue button. A tap on that button routes to the privacy policy or the main screen, finishes
 * the splash, then shows an interstitial or the purchases screen. The static ad fields are shared
 * with other activities, such as Tele_Activity.
 */
package com.jalvevia.msg.whats.chat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import d.b.c.j_2;

import e.b.e.g_2;
import e.b.e.y.i_2;
import e.b.e.y.n;
import e.b.e.y.o;
import e.b.e.y.p.d_2;
import e.b.e.y.p.l;
import app.chat.ui.main.common.billing.BillingHelper;
import app.ui.listeners.SplashConfigListener;
import app.ui.listeners.ads.AdMobHelper;
import app.ui.listeners.ads.FacebookAdHelper;

import java.util.ArrayList;

public class Splash_Activity extends j_2 {


    /**
     * Static so other activities can read it after the splash has finished; the click handler
     * here, like Tele_Activity, treats a non-null value as an ad ready to show.
     */
    public static e.b.b.d.a.z.a admobInterstitialAd;
    /**
     * Tele_Activity checks this for null to decide whether to load its own Facebook interstitial.
     */
    public static Ad facebookInterstitialAd;
    public FacebookAdHelper facebookAdHelper;

    public final String adTag = Splash_Activity.class.getSimpleName();

    public String acceptValue, versionConfig, productOffers, offerName, offerBanner, offerInterstitial, offerNative, offerAppId,
            splashInterstitial, whatsWebInterstitial, whatsDirectInterstitial, messageInterstitial, telegramInterstitial, inAppInterstitial, splashNative, homeNative,
            whatsDirectNative, exitNative, homeBanner, whatsDirectBanner, telegramEnable, splashFacebookInterstitial, whatsScanFacebookInterstitial, whatsDirectFacebookInterstitial,
            messageFacebookInterstitial, telegramFacebookInterstitial, inAppFacebookInterstitial, splashFacebookNative, homeFacebookNative, whatsDirectFacebookNative, exitFacebookNative, homeFacebookBanner,
            whatsDirectFacebookBanner, privacyNative, privacyFacebookNative, openAppAdmob;


    public AdMobHelper admobAdHelper;

    public SharedPreferences privacyPrefs;
    public ProgressBar progressBar;
    public FrameLayout nativeFrame;
    public NativeAdLayout nativeAdLayout;
    public Button continueButton;

    public int version = 0;
    public ArrayList<String> offerNames;
    public ArrayList<String> offerBanners;
    public ArrayList<String> offerInterstitials;
    public ArrayList<String> offerNatives;
    public ArrayList<String> offerAppIds;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        u().g();
        // BillingHelper.isPremium is read only later, in the two timers and the click handler,
        // never during onCreate itself.
        BillingHelper.start(getApplicationContext());

        // Remote config: 1000 s minimum fetch interval, then fetch and activate
        g_2 firebaseApp = g_2.b();
        firebaseApp.a();
        final i_2 configInstance = firebaseApp.d.a(o.class).c();
        n.b settingsBuilder = new n.b();
        settingsBuilder.a = 1000L;
        final n settings = new n(settingsBuilder, null);
        e.b.b.d.c.a.c(configInstance.b, new e.b.e.y.a(configInstance, settings));
        l fetchHandler = configInstance.f;

        // Uses the stored "minimum_fetch_interval_in_seconds" preference when present, otherwise
        // the class default, and passes it into the fetch step below.
        long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", l.i);
        // The fetch result is handed on to SplashConfigListener, which receives this activity and
        // the config instance.
        fetchHandler.e_3.b().h(fetchHandler.c, new d_2(fetchHandler, minimumFetchInterval)).o(e.b.e.y.b.a_4)
                .p(configInstance.b, new e.b.e.y.c_2(configInstance))
                .b(this, new SplashConfigListener(Splash_Activity.this, configInstance));


        // The completion callback is empty, so nothing here waits for initialization before
        // loading ads.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        //  initialize Helper Classes
        admobAdHelper = new AdMobHelper(getApplicationContext());
        nativeFrame = findViewById(R.id.nativeframe);
        nativeAdLayout = findViewById(R.id.native_ad_container);
        // facebook interstitial
        SharedPreferences configPrefs = getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE);
        // If no "fb_interstitial" value has been saved, the placeholder default is returned.
        String placementId = configPrefs.getString("fb_interstitial", "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");

        new InterstitialAd(this, placementId);
        // initialize Facebook class
        facebookAdHelper = new FacebookAdHelper(Splash_Activity.this);
        // privacy policy
        SharedPreferences prefs = getSharedPreferences("MyPrivacy", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        privacyPrefs = getSharedPreferences("MyPrivacy", MODE_PRIVATE);

        // Kept in a field because the click listener reads it later. It is captured once here, so
        // an acceptance made after onCreate is not seen until the activity is created again.
        acceptValue = privacyPrefs.getString("accept", null);
        String rejectValue = privacyPrefs.getString("reject", null);
        String purchasedValue = privacyPrefs.getString("puchased", null);
        continueButton = findViewById(R.id.continuebtn);
        progressBar = findViewById(R.id.progressbar);


        offerNames = new ArrayList<String>();

        offerInterstitials = new ArrayList<String>();
        offerNatives = new ArrayList<String>();
        offerBanners = new ArrayList<String>();
        offerAppIds = new ArrayList<String>();
        offerNames = new ArrayList<String>();

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // if acceptValue is null the privacy policy has not been accepted yet, so show it first
                Intent intent;
                // A missing "accept" key means the policy was never accepted, so the user goes to
                // Privacy_policy; any stored value, even an empty one, goes straight to
                // MainActivity.
                if (acceptValue == null) {

                    intent = new Intent(Splash_Activity.this, Privacy_policy.class);
                } else {//else privacy already accepted so no need to show again jump to main activity


                    intent = new Intent(Splash_Activity.this, MainActivity.class);
                }
                // The destination starts before any ad or purchases screen, so those open on top
                // of it and closing them returns the user to the destination.
                startActivity(intent);
                finish();

                // Premium users skip every ad path and only navigate.
                if (!BillingHelper.isPremium) {
                    try {


                        // A missing key reads as "true", so ads are enabled by default. For
                        // example, with neither key stored this AdMob branch runs, but an
                        // "admob_appid" of "false" falls through to the Facebook check.
                        if (Splash_Activity.this.getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("admob_appid", "true").equals("true") && Splash_Activity.this.getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("splash_interstitial", "true").equals("true")) {
                            Toast.makeText(Splash_Activity.this, "if face", Toast.LENGTH_SHORT).show();
                            // With no AdMob interstitial available, the purchases screen is opened
                            // instead, tagged with source_txt "other".
                            if (admobInterstitialAd != null) {

                                // After the ad is shown, a fresh load is started so a later screen
                                // has one ready.
                                admobInterstitialAd.e(Splash_Activity.this);
                                admobAdHelper.loadInterstitialAd();

                            } else {


                                Intent i = new Intent(getApplicationContext(), InApp_Purchases_Activity.class);
                                i.putExtra("source_txt", "other");
                                startActivity(i);


                            }
                        } else if (Splash_Activity.this.getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("splash_native_facebook", "true").equals("true")) {

                            // This checks the helper's own loaded state rather than the static
                            // field; when it is loaded, the ad is shown and a reload is queued,
                            // otherwise the purchases screen opens.
                            if (facebookAdHelper.interstitialAd.isAdLoaded()) {
                                facebookAdHelper.interstitialAd.show();
                                facebookAdHelper.loadInterstitialAd();

                            } else {

                                Intent i = new Intent(getApplicationContext(), InApp_Purchases_Activity.class);
                                i.putExtra("source_txt", "other");
                                startActivity(i);
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });

        // At 6500 ms this runs well after the 2200 ms ad timer, which gives the ads about 4300 ms
        // to load before the user can tap continue.
        new Handler().postDelayed(new Runnable() {

            /*
             * Exibindo splash com um timer.
             */
            @Override
            public void run() {
                // This method will be executed once the timer is over
                progressBar.setVisibility(View.GONE);
                continueButton.setVisibility(View.VISIBLE);

            }
        }, 6500);


        // The interstitial and the native ad are chosen independently, each with its own try
        // block, so a failure in one does not stop the other.
        new Handler().postDelayed(new Runnable() {

            /*
             * Exibindo splash com um timer.
             */
            @Override
            public void run() {
                // This method will be executed once the timer is over

                if (!BillingHelper.isPremium) {
                    try {


                        // The same AdMob-first choice as in the click handler: both keys default
                        // to "true", and the Facebook interstitial is loaded only when this test
                        // fails and "splash_interstitial_facebook" is not set to another value.
                        if (Splash_Activity.this.getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("admob_appid", "true").equals("true") && Splash_Activity.this.getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("splash_interstitial", "true").equals("true")) {
                            // interstitial
                            admobAdHelper.loadInterstitialAd();

                        } else if (Splash_Activity.this.getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("splash_interstitial_facebook", "true").equals("true")) {

                            facebookAdHelper.loadInterstitialAd();
                        }

                    } catch (Exception e) {

                    }
                }

                if (!BillingHelper.isPremium) {
                    try {


                        if (Splash_Activity.this.getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("admob_appid", "true").equals("true") && Splash_Activity.this.getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("splash_native", "true").equals("true")) {


                            // The native ad is rendered into the FrameLayout, while the Facebook
                            // path below uses the NativeAdLayout, so each provider needs its own
                            // container in the layout.
                            admobAdHelper.loadNativeAd(nativeFrame);


                        } else if (Splash_Activity.this.getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("splash_native_facebook", "true").equals("true")) {
                            // The class name is passed as a tag along with the container.
                            facebookAdHelper.loadNativeAd(adTag, nativeAdLayout);

                        }
                    } catch (Exception e) {

                    }
                } else {
                    // Premium users get no native ad, so the empty frame is hidden instead of
                    // leaving a blank space.
                    nativeFrame.setVisibility(View.GONE);
                }
            }
        }, 2200);

    }


}
