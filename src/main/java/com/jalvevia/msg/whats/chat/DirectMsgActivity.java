/*
 * Lets the user pick a country code, type a number and a message, and open a chat link for them,
 * while ad placements are chosen from string flags in the "ConfigDetails" preferences. Each
 * placement compares its flag to "true", and a missing key also counts as "true", so an empty
 * preference file picks the AdMob path everywhere. When the two AdMob flags for a placement are
 * not both "true", that placement's Facebook flag is checked instead. Every ad step runs inside a
 * try block that drops its exceptions, so a failing ad call leaves the screen usable. Leaving
 * through back or home finishes the screen and then, for non-premium users, shows an interstitial.
 */
package com.jalvevia.msg.whats.chat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.ui.listeners.ads.AdMobHelper;
import app.ui.listeners.ads.FacebookAdHelper;
import app.ui.listeners.ads.FacebookAdListener;
import app.chat.ui.main.common.billing.BillingHelper;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdRequest;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import d.b.c.j_2;

import e.b.b.d.a.d_2;
import e.b.b.d.a.g_2;
import e.b.b.d.a.i_2;

/**
 * Opens a chat for a typed number and message. Shows banner, native and interstitial ads unless
 * BillingHelper.isPremium is set.
 */
public class DirectMsgActivity extends j_2{

    /**
     * Used for the toasts and the first banner unit lookup, so those use this activity rather than
     * the application context.
     */
    public final Context context = DirectMsgActivity.this;
    public CountryCodePicker countryCodePicker;
    public EditText phoneNumberEditText,messageEditText;
    public AdView adView;
    public FrameLayout bannerAdContainer;
    public i_2 admobBannerView;
    public FrameLayout adViewContainer;
    /**
     * Shows and reloads the interstitial; nativeAdHelper is a second instance that only serves the
     * native slot.
     */
    public AdMobHelper adMobHelper;
    public AdMobHelper nativeAdHelper;
    public FacebookAdHelper facebookAdHelper;
    /**
     * Passed as the tag to the Facebook native loader.
     */
    public final String TAG = DirectMsgActivity.class.getSimpleName();
    public com.facebook.ads.NativeAdLayout nativeAdContainer;
    public FrameLayout nativeFrame;
    /**
     * Shows whichever interstitial the flags select and at once starts loading the next one, so a
     * later call has one ready. Example: admob_appid "true" and whats_interstitial "false" skip to
     * the Facebook check; if whats_interstitial_facebook is also not "true", nothing is shown and
     * no screen opens.
     */
    public void showInterstitialAd() {
        Intent intent;
        try {
            if (getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("admob_appid", "true").equals("true")
                    && getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("whats_interstitial", "true").equals("true")) {
                // The AdMob interstitial is a static on Splash_Activity, so one loaded on an
                // earlier screen can be shown here.
                if (Splash_Activity.admobInterstitialAd != null) {
                    Splash_Activity.admobInterstitialAd.e(DirectMsgActivity.this);
                    adMobHelper.loadInterstitialAd();
                } else {
                    intent = new Intent(getApplicationContext(), InApp_Purchases_Activity.class);  // opens the purchase screen when no interstitial is loaded
                    intent.putExtra("source_txt", "other");
                    startActivity(intent);
                }
            } else if(getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("whats_interstitial_facebook", "true").equals("true")) {
                // The Facebook path tests isAdLoaded rather than null, and falls back to the
                // purchase screen in the same way as the AdMob path.
                if (FacebookAdHelper.interstitialAd.isAdLoaded()) {
                    FacebookAdHelper.interstitialAd.show();
                    facebookAdHelper.loadInterstitialAd();
                } else {

                    intent = new Intent(getApplicationContext(), InApp_Purchases_Activity.class);
                    intent.putExtra("source_txt", "other");
                    startActivity(intent);
                }
            }
        }
        catch (Exception e){}

      }


    /**
     * Builds the screen, preloads the interstitial, places both banner views, and loads at most
     * one banner and one native ad, each picked by its own pair of flags.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_wh);
        Toolbar toolbar = findViewById(R.id.toolbar);
        y(toolbar);

        if (u() != null) {
            u().p(true);
            u().r(true);
        }
        adMobHelper = new AdMobHelper(getApplicationContext());
        facebookAdHelper = new FacebookAdHelper(this);

        countryCodePicker= findViewById(R.id.ccp);
        phoneNumberEditText=findViewById(R.id.phone_number_edt);
        messageEditText=findViewById(R.id.message);

        nativeAdHelper = new AdMobHelper(getApplicationContext());
        nativeFrame = findViewById(R.id.nativeframe);
        nativeAdContainer = findViewById(R.id.native_ad_container);

        // A load starts only when the matching Splash_Activity static is null, so an interstitial
        // already held there is kept.
        try {
            if (!BillingHelper.isPremium) // If user doesn't buys
            {
                if (getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("admob_appid", "true").equals("true")
                        && getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("whats_interstitial", "true").equals("true")) {
                    if (Splash_Activity.admobInterstitialAd == null) {
                        adMobHelper.loadInterstitialAd();
                    }
                } else {
                    if (getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("whats_interstitial_facebook", "true").equals("true")) {
                        if (Splash_Activity.facebookInterstitialAd == null) {
                            facebookAdHelper.loadInterstitialAd();
                        }
                    }
                }
            }
        } catch (Exception e) {}

        // The Facebook banner is created and added whether or not it is ever loaded; its placement
        // ID comes from fb_banner, with a fallback literal when the key is missing.
        adView = new AdView(getApplicationContext(), getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("fb_banner", "YOUR_FB_BANNER_PLACEMENT_ID"), AdSize.BANNER_HEIGHT_50);
        bannerAdContainer = findViewById(R.id.bannerad);
        bannerAdContainer.addView(adView);

        adViewContainer = findViewById(R.id.ad_view_container);
        // This first AdMob banner only fills the container; loadAdmobBannerAd swaps in a new
        // instance before any request is sent.
        admobBannerView = new i_2(getApplicationContext());
        admobBannerView.setAdUnitId(context.getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("admob_banner","YOUR_ADMOB_BANNER_UNIT_ID"));
        adViewContainer.addView(admobBannerView);


        try {
            if (!BillingHelper.isPremium) // If user doesn't buys
            {
                if (getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("admob_appid", "true").equals("true")
                        && getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("whatsdirect_banenr", "true").equals("true"))
                {
                   loadAdmobBannerAd();
                } else {
                    if (getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("whatsdirect_banenr_facebook", "true").equals("true")) {
                        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new FacebookAdListener(facebookAdHelper)).build());
                    }
                }

            } else {
                // Premium users get the Facebook banner container hidden; the AdMob container
                // stays in the layout, but no request is sent to it.
                bannerAdContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {}

        // Native ads go to nativeFrame for AdMob and to nativeAdContainer for Facebook; premium
        // hides only nativeFrame.
        try {
            if (!BillingHelper.isPremium) // If user doesn't buys
            {
                if (getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("admob_appid", "true").equals("true")
                        && getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("whatsdirect_native", "true").equals("true"))
                {
                    nativeAdHelper.loadNativeAd(nativeFrame);
                } else {
                    if (getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("whatsdirect_native_facebook", "true").equals("true")) {
                        facebookAdHelper.loadNativeAd(TAG, nativeAdContainer);
                    }


                }

            } else {
                nativeFrame.setVisibility(View.GONE);
            }
        } catch (Exception e) {}


    }

    /**
     * Click handler: it checks the number field, hands the typed number to the picker, makes sure
     * the messaging app's package is installed, and opens a chat link that carries the number and
     * the message.
     */
    public void sendbtn(View view) {

        if (TextUtils.isEmpty(phoneNumberEditText.getText().toString())) {
            Toast.makeText(context, "Enter Phone Number", Toast.LENGTH_SHORT).show();
        }
        else
        {
            countryCodePicker.setRegisteredPhoneNumberTextView(phoneNumberEditText);
            if (countryCodePicker.P) {
                countryCodePicker.h();
            }
            phoneNumberEditText.setHint("Enter Number");
            String message = messageEditText.getText().toString();

            PackageManager pm = getPackageManager();
            boolean isWhatsAppInstalled=true;
            try {
                // getPackageInfo throws NameNotFoundException when the package is missing, and
                // that is the only install check used; the initial true is always overwritten
                // before the test.
                pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                isWhatsAppInstalled=true;

            } catch (PackageManager.NameNotFoundException e) {
                isWhatsAppInstalled=false;
            }

            if (isWhatsAppInstalled) {
                // Uri.encode percent-escapes the message, so "hi there" becomes "hi%20there", and
                // an ampersand in the text cannot start a new query parameter.
                Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://api.whatsapp.com/send?phone=" +
                                countryCodePicker.getFullNumberWithPlus() + "&text=" + Uri.encode(message)));
                startActivity(sendIntent);
            }
            else
            {
                Toast.makeText(context, "Please Install Official WhatsApp form PlayStore", Toast.LENGTH_SHORT).show();
            }
        }



    }
    /**
     * Creates a fresh AdMob banner, sizes it from the screen width and requests an ad; the view is
     * made visible in the e callback.
     */
    public void loadAdmobBannerAd(){
        admobBannerView = new i_2(getApplicationContext());
        admobBannerView.setAdUnitId(getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("admob_banner","YOUR_ADMOB_BANNER_UNIT_ID"));
        // The fresh banner takes the place of the unloaded one in its own container
        adViewContainer.removeAllViews();
        adViewContainer.addView(admobBannerView);
        AdRequest.a builder = new AdRequest.a();
        AdRequest adRequest = new AdRequest(builder);
        // The value passed to g_2.a is the screen width in dp: 1080 px at density 2.75 gives
        // 392.7, which the cast cuts to 392.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        this.admobBannerView.setAdSize(g_2.a(this, (int) (displayMetrics.widthPixels / displayMetrics.density)));
        this.admobBannerView.a(adRequest);
        // Only the e callback has a body, which sets the banner visible; b, g and J are left
        // empty.
        this.admobBannerView.setAdListener(new d_2() {
            @Override
            public void e() {
                DirectMsgActivity.this.admobBannerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void b() {
            }


            @Override
            public void g() {
            }

            @Override
            public void J() {
            }
        });
    }

    /**
     * finish() does not end this method, so the interstitial is still requested after the activity
     * is marked as finishing; when no ad is loaded, the purchase screen opens in its place.
     */
    @Override
    public void onBackPressed() {
        finish();
        if (!BillingHelper.isPremium) {
            showInterstitialAd();
        }
    }

    /**
     * Returns true for every item, so no item reaches the superclass handler; only the home item
     * finishes the screen.
     */
    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            if (!BillingHelper.isPremium) {
                showInterstitialAd();
            }
        }
    return true;
}

}
