/*
 * Shows the consent screen: ticking the checkbox sets privacyAccepted, and agree then writes
 * accept=ok to the MyPrivacy preferences and moves on to MainActivity, while an unticked agree
 * only shows a toast. Both policy text views open the policy page in a browser. Skip records
 * reject=no but keeps the user on this screen. A native ad from AdMob or Facebook is chosen by
 * ConfigDetails keys.
 */
package com.jalvevia.msg.whats.chat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.NativeAdLayout;

import d.b.c.j_2;

import app.ui.listeners.ads.AdMobHelper;
import app.ui.listeners.ads.FacebookAdHelper;
import app.chat.ui.main.common.billing.BillingHelper;

/**
 * Consent screen: the user must tick the box before agreeing, and ads load beside it unless
 * BillingHelper.isPremium is set.
 */
public class Privacy_policy extends j_2 {

    public NativeAdLayout nativeAdContainer;
    /**
     * Log tag for the native ad, the activity's simple class name.
     */
    public final String logTag = Privacy_policy.class.getSimpleName();
    public Button agreeButton;
    public Button skipButton;
    public CheckBox privacyCheckBox;
    public TextView privacyPolicyText;
    public TextView privacyPolicyLink;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Mirrors the checkbox and starts false, so agree is refused until the box is ticked.
     */
    public Boolean privacyAccepted = false;
    public AdMobHelper admobNativeLoader;
    public FacebookAdHelper facebookNativeAd;
    public FrameLayout nativeAdFrame;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        u().g();
        setContentView(R.layout.activity_privacy_policy);
        admobNativeLoader = new AdMobHelper(getApplicationContext());
        nativeAdFrame = findViewById(R.id.nativeframe);

        nativeAdContainer = findViewById(R.id.native_ad_container);
        facebookNativeAd = new FacebookAdHelper(this);

        // The choice is stored in the "MyPrivacy" preferences file.
        getSharedPreferences("MyPrivacy",MODE_PRIVATE);
        // One editor serves both buttons; apply updates the in-memory preferences at once and
        // writes to disk in the background, so the choice survives leaving the screen right after
        // agree.
        prefsEditor = getSharedPreferences("MyPrivacy",MODE_PRIVATE).edit();

        privacyCheckBox = findViewById(R.id.privacycheck);
        privacyPolicyText = findViewById(R.id.privacyt);
        privacyPolicyLink = findViewById(R.id.secline2);
        agreeButton = findViewById(R.id.agreebtn);
        skipButton = findViewById(R.id.skipbtn);

        if (BillingHelper.isPremium) {
            nativeAdFrame.setVisibility(View.GONE);
        } else {
            try {
                // Example: with no ConfigDetails entries every key reads as "true", so the AdMob
                // native ad loads into nativeframe and the Facebook key is not read; exceptions
                // from either loader are swallowed and the rest of onCreate continues.
                if (getApplicationContext().getSharedPreferences("ConfigDetails",Context.MODE_PRIVATE).getString("admob_appid", "true").equals("true") && getApplicationContext().getSharedPreferences("ConfigDetails", Context.MODE_PRIVATE).getString("privacy_native", "true").equals("true")) {
                    admobNativeLoader.loadNativeAd(nativeAdFrame);
                } else if (getApplicationContext().getSharedPreferences("ConfigDetails", Context.MODE_PRIVATE).getString("privacy_native_facebook", "true").equals("true")) {
                    facebookNativeAd.loadNativeAd(logTag, nativeAdContainer);
                }
            } catch (Exception e) {}
        }

        // Set onClick Listeners

        privacyPolicyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // open the privacy policy in the web browser
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Same address as the second link below, so changing one means changing both.
                i.setData(Uri.parse("https://policy-site.example/2021/06/privacy-policy.html"));
                startActivity(i);
            }
        });

        privacyPolicyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // open the privacy policy in the web browser
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://policy-site.example/2021/06/privacy-policy.html"));
                startActivity(i);
            }
        });

        privacyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                privacyAccepted = isChecked;
            }
        });

        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a ticked box stores accept=ok and moves on; finish removes this screen, so
                // back from MainActivity does not return here.
                if (privacyAccepted) {
                    prefsEditor.putString("accept","ok");
                    prefsEditor.apply();

                    Intent i = new Intent(Privacy_policy.this,MainActivity.class);
                    startActivity(i);
                    finish();
                } else {

                    Toast.makeText(Privacy_policy.this, "Please check Privacy box!", Toast.LENGTH_LONG).show();
                }

            }
        });

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Skip writes reject=no but neither navigates nor finishes, so the user stays
                    // here with a toast pointing to the policy, and the accept key is left
                    // unchanged.
                    prefsEditor.putString("reject","no");
                    prefsEditor.apply();
                    Toast.makeText(Privacy_policy.this, "Please check our Privacy Policy!", Toast.LENGTH_LONG).show();

            }
        });

    }

}
