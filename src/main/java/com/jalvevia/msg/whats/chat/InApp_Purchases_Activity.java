/*
 * Shows a purchase screen with four plan cards and a "like ads" button, and for users who are not
 * premium it loads and later shows an interstitial ad when the screen is left. onCreate labels the
 * button from the "source_txt" extra, preloads an AdMob or Facebook interstitial according to the
 * "ConfigDetails" preferences, fills prices first from preferences and then from the BillingHelper
 * SKU objects, and wires each card to BillingHelper.launchPurchase. The like-ads button, back
 * press and home button all run the same sequence: finish, open ExitScreen_Activity when the
 * source was "Main", then showInterstitialAd. State is shared through static fields of
 * BillingHelper, Splash_Activity and FacebookAdHelper.
 */
package com.jalvevia.msg.whats.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import d.b.c.j_2;

import app.ui.listeners.ads.AdMobHelper;
import app.ui.listeners.ads.FacebookAdHelper;
import app.chat.ui.main.common.billing.BillingHelper;

public class InApp_Purchases_Activity extends j_2 {
    /**
     * Kept as a field because every exit path compares it with "Main" again after onCreate.
     */
    public String sourceText;
    public AdMobHelper admobInterstitialHelper;
    public FacebookAdHelper facebookInterstitialHelper;
    public RelativeLayout threeMonthCard,fourWeekCard,oneWeekCard,lifetimeCard,likeAdsButton;
    public TextView oneWeekPrice,threeMonthPrice,fourWeekPrice,lifetimePrice;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app);
        TextView likeAdButtonText = findViewById(R.id.button_txt);
        // Callers must put "source_txt" in the intent, because equals is called on the value here
        // and in each exit path. MainActivity passes "Main" from its back press and "other" from
        // the gift button.
        sourceText = getIntent().getStringExtra("source_txt");
        if (sourceText.equals("Main")){

            likeAdButtonText.setText("Exit App & i Like Ads");
        }else {

            likeAdButtonText.setText("I Like Ads");
        }


        Toolbar toolbar = findViewById(R.id.toolbar);
        y(toolbar);
        if (u()!=null){

            u().p(true);
            u().r(true);
        }
        admobInterstitialHelper = new AdMobHelper(getApplicationContext());
        facebookInterstitialHelper = new FacebookAdHelper(InApp_Purchases_Activity.this);
        try{

            if (!BillingHelper.isPremium){
                // Provider choice: AdMob is used when both "admob_appid" and "inapp_interstitial"
                // read "true", and a missing key defaults to "true". Otherwise Facebook is used if
                // "inapp_interstitial_facebook" is "true". For example, admob_appid="false" takes
                // the Facebook branch even when inapp_interstitial is "true".
                if (getApplicationContext().getSharedPreferences("ConfigDetails",MODE_PRIVATE)
                        .getString("admob_appid","true").equals("true")
                        && getApplicationContext().getSharedPreferences("ConfigDetails",MODE_PRIVATE)
                            .getString("inapp_interstitial","true").equals("true"))
                {

                        // A load is requested only when the static ad from Splash_Activity is
                        // null, so an ad that is already loaded is reused instead of being
                        // requested twice.
                        if (Splash_Activity.admobInterstitialAd == null){


                            admobInterstitialHelper.loadInterstitialAd();
                        }

                }else {

                    if (getApplicationContext().getSharedPreferences("ConfigDetails",MODE_PRIVATE)
                            .getString("inapp_interstitial_facebook","true").equals("true")){

                        if (Splash_Activity.facebookInterstitialAd == null){

                            facebookInterstitialHelper.loadInterstitialAd();
                        }

                    }
                }
            }

        }catch (Exception e){}
        threeMonthCard = findViewById(R.id.threemcard);
        fourWeekCard = findViewById(R.id.fourwcard);
        oneWeekCard = findViewById(R.id.oneweekcard);
        lifetimeCard = findViewById(R.id.lifetimecard);

        oneWeekPrice = findViewById(R.id.oneweekrs);
        threeMonthPrice = findViewById(R.id.threemonthrs);
        fourWeekPrice = findViewById(R.id.fourweekrs);
        lifetimePrice = findViewById(R.id.lifetimers);
        likeAdsButton = findViewById(R.id.likeads);
        // Preference keys map to cards as follows: packone to lifetime, packtwo to three months,
        // packthree to four weeks, packfour to one week. The default strings show until the store
        // prices further down overwrite them.
        lifetimePrice.setText(getApplicationContext().getSharedPreferences("ConfigDetails",MODE_PRIVATE).getString("packone","12.99$"));
        fourWeekPrice.setText(getApplicationContext().getSharedPreferences("ConfigDetails",MODE_PRIVATE).getString("packthree","2.99$"));
        threeMonthPrice.setText(getApplicationContext().getSharedPreferences("ConfigDetails",MODE_PRIVATE).getString("packtwo","5.99$"));
        oneWeekPrice.setText(getApplicationContext().getSharedPreferences("ConfigDetails",MODE_PRIVATE).getString("packfour","1.99$"));

        likeAdsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // finish() does not end this method, so the exit screen and the ad below still run
                // after it.
                finish();
                if (!BillingHelper.isPremium){

                    if (sourceText.equals("Main")){

                        startActivity(new Intent(getApplicationContext(), ExitScreen_Activity.class));
                    }
                   showInterstitialAd();

                }
            }
        });
        lifetimeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A tap launches a purchase only when billing is ready and this plan's SKU is
                // loaded; otherwise the tap does nothing and shows no message.
                if(BillingHelper.isBillingReady && BillingHelper.lifetimeSku != null) {
                   BillingHelper.launchPurchase(InApp_Purchases_Activity.this,BillingHelper.lifetimeSku);//lifetime
                }
            }
        });


        oneWeekCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(BillingHelper.isBillingReady && BillingHelper.oneWeekSku != null) {
                    BillingHelper.launchPurchase(InApp_Purchases_Activity.this,BillingHelper.oneWeekSku);//oneweek
                }
            }
        });
        threeMonthCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(BillingHelper.isBillingReady && BillingHelper.threeMonthSku != null) {
                    BillingHelper.launchPurchase(InApp_Purchases_Activity.this,BillingHelper.threeMonthSku);
                }
            }
        });
        fourWeekCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                if(BillingHelper.isBillingReady && BillingHelper.fourWeekSku != null) {
                    BillingHelper.launchPurchase(InApp_Purchases_Activity.this,BillingHelper.fourWeekSku);
                }
            }
        });
        // Store prices replace the configured ones once the SKU details are loaded
        try {
            // One exception ends the whole block, so the order matters. If fourWeekSku is null,
            // the one-week card gets the store price and the other three keep their preference
            // prices.
            oneWeekPrice.setText(BillingHelper.oneWeekSku.a());
            fourWeekPrice.setText(BillingHelper.fourWeekSku.a());
            threeMonthPrice.setText(BillingHelper.threeMonthSku.a());
            lifetimePrice.setText(BillingHelper.lifetimeSku.a());
        }catch (Exception e){}

    }
    /**
     * Uses the same provider choice as onCreate. The AdMob path acts only on the Splash_Activity
     * ad, while the Facebook path checks the helper's static ad with isAdLoaded. Any exception is
     * swallowed, so the exit that called this method goes on either way.
     */
    public void  showInterstitialAd(){
        try{
            if (getApplicationContext().getSharedPreferences("ConfigDetails",MODE_PRIVATE)
                    .getString("admob_appid","true").equals("true")
                    && getApplicationContext().getSharedPreferences("ConfigDetails",MODE_PRIVATE)
                        .getString("inapp_interstitial","true").equals("true"))
            {

                    if (Splash_Activity.admobInterstitialAd != null){


                        Splash_Activity.admobInterstitialAd.e(InApp_Purchases_Activity.this);
                        // Requests a fresh ad after the shared one has been used, so a later exit
                        // has one ready.
                        admobInterstitialHelper.loadInterstitialAd();

                    }




            }else {

                if (getApplicationContext().getSharedPreferences("ConfigDetails",MODE_PRIVATE)
                        .getString("inapp_interstitial_facebook","true").equals("true")){

                    if (FacebookAdHelper.interstitialAd.isAdLoaded()) {

                        FacebookAdHelper.interstitialAd.show();
                        // Starts the next Facebook load right after show, as the AdMob branch
                        // does.
                        facebookInterstitialHelper.loadInterstitialAd();

                    }
                }
            }

        }catch (Exception e){}
    }
    @Override
    public void onBackPressed() {
        // Same sequence as the like-ads button, so back and that button leave the screen the same
        // way.
        finish();
        if (!BillingHelper.isPremium){

            if (sourceText.equals("Main")){

                startActivity(new Intent(getApplicationContext(), ExitScreen_Activity.class));
            }
            showInterstitialAd();

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // app icon in action bar clicked; goto parent activity.
            finish();
            if (!BillingHelper.isPremium){

                if (sourceText.equals("Main")){

                    startActivity(new Intent(getApplicationContext(), ExitScreen_Activity.class));
                }
                showInterstitialAd();

            }
        }
        return true;
    }
}
