/*
 * Asks the user to confirm leaving and shows one native ad, picked from AdMob or Facebook by the
 * exit_native flags in the "ConfigDetails" preferences, where a missing key counts as "true".
 * Confirming ends the app's activities and the process, declining returns to the previous screen,
 * and the back key is ignored, so only the two buttons close the screen.
 */
package com.jalvevia.msg.whats.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;

import app.ui.listeners.ads.AdMobHelper;
import app.ui.listeners.ads.FacebookAdHelper;
import app.chat.ui.main.common.billing.BillingHelper;

import com.facebook.ads.NativeAdLayout;

import d.b.c.j_2;

/**
 * Exit confirmation screen, with a native ad unless BillingHelper.isPremium is set.
 */
public class ExitScreen_Activity extends j_2 {

    public Button yesExitButton;
    public AppCompatButton noExitButton;
    public AdMobHelper adMobHelper;
    public FacebookAdHelper facebookAdHelper;
    public final String TAG = ExitScreen_Activity.class.getSimpleName();
    public com.facebook.ads.NativeAdLayout nativeAdContainer;
    public FrameLayout nativeFrame;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_screen);
        u().g();

        yesExitButton=findViewById(R.id.yesexitbtn);
        noExitButton=findViewById(R.id.noexitbtn);
        adMobHelper = new AdMobHelper(getApplicationContext());
        nativeFrame = findViewById(R.id.nativeframe);
        nativeAdContainer = findViewById(R.id.native_ad_container);
       facebookAdHelper = new FacebookAdHelper(this);
        // Premium users get nativeFrame hidden; a failure in any ad call is swallowed here, so the
        // button listeners below are still attached.
        try {
            if (!BillingHelper.isPremium) // If user doesn't buys
            {
                if (getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("admob_appid", "true").equals("true")
                        && getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("exit_native", "true").equals("true"))
                {
                    adMobHelper.loadNativeAd(nativeFrame);
                } else {
                    if (getApplicationContext().getSharedPreferences("ConfigDetails", MODE_PRIVATE).getString("exit_native_facebook", "true").equals("true")) {
                        facebookAdHelper.loadNativeAd(TAG, nativeAdContainer);
                    }


                }

            } else {
                nativeFrame.setVisibility(View.GONE);
            }
        } catch (Exception e) {}

        yesExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // finishAffinity closes this activity and those below it in the task that share its
               // affinity, and System.exit(0) then ends the process, so nothing is left to resume.
               finishAffinity();
                System.exit(0);
            }
        });

        noExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this screen closes, returning to the activity beneath it.
                finish();
            }
        });
    }
    @Override
    public void onBackPressed() {
        //does nothing when back button is pressed
    }
}
