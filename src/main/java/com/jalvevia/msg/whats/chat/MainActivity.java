/*
 * Home screen that requests runtime permissions, loads native and banner ads through AdMob or
 * Facebook according to "ConfigDetails" preferences (hidden for premium users), and opens a
 * feature activity for each tile. The Facebook AdView is created for every user and, when AdMob is
 * chosen, loadAdmobBanner nests the AdMob banner inside it. Back press first checks the navigation
 * drawer and otherwise leaves through ExitScreen_Activity for premium users, or through
 * InApp_Purchases_Activity with source "Main", whose own exits then open ExitScreen_Activity. The
 * permission request code 123 used in onCreate is the one the result handler switches on.
 */
package com.jalvevia.msg.whats.chat;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.navigation.NavigationView;

import d.b.c.j_2;

import e.b.b.d.a.d_2;
import e.b.b.d.a.g_2;
import e.b.b.d.a.i_2;
import app.ui.listeners.DrawerOpenListener;
import app.ui.listeners.ads.AdMobHelper;
import app.ui.listeners.ads.FacebookAdHelper;
import app.ui.listeners.ads.FacebookAdListener;
import app.chat.ui.main.common.billing.BillingHelper;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends j_2 implements NavigationView.a{
    public ImageView dowerImage;
    /**
     * onCreate checks each of these permissions and requests only those not yet granted.
     */
    public String[] requiredPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_CONTACTS,
    };


    /**
     * Both native helpers are built in onCreate before the ad branch picks one of them. The
     * Facebook helper is also handed to the banner listener.
     */
    public FacebookAdHelper facebookNativeHelper;
    public AdMobHelper admobNativeHelper;
    public FrameLayout nativeFrame;
    public NativeAdLayout nativeAdContainer;
    public FrameLayout bannerAdFrame;
    public AdView facebookBannerView;
    public i_2 admobBannerView;

    public FrameLayout adViewContainer;
    /**
     * Log tag for the native ad, the activity's simple class name.
     */
    public final String tag = MainActivity.class.getSimpleName();
@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
        // 123 must match the request code passed in onCreate. Only the first result (index
        // DEFAULT_CODE) is checked, and an empty result array, as after a cancelled request,
        // counts as denied.
        case 123:
        String howToHelp = "";
        if (grantResults.length <= 0
        || grantResults[DEFAULT_CODE] != PackageManager.PERMISSION_GRANTED) {
        // Collects every permission from the request, denied or not, each preceded by a newline.
        for (String permission : permissions) {
        howToHelp += "\n" + permission;

        }
        }
        break;
default:
        break;
        }
        return;
        }

/**
 * Index of the single grant result that the handler checks.
 */
public static final int DEFAULT_CODE = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Animation shakeAnimation = AnimationUtils
                .loadAnimation(getApplicationContext(), R.anim.shakeanimation);
        // The same gift button is looked up again further down to attach the click handler that
        // opens the purchase screen.
        ImageView imageView = findViewById(R.id.inapp_button);
        imageView.setImageResource(R.drawable.giftbox);
        imageView.setAnimation(shakeAnimation);


        DrawerLayout menu = findViewById(R.id.drawer_layout);
        admobNativeHelper = new AdMobHelper(getApplicationContext());

        nativeFrame = findViewById(R.id.nativeframe);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        facebookNativeHelper = new FacebookAdHelper(MainActivity.this);

        dowerImage = findViewById(R.id.ib_dower);

        // Gathers only the permissions still missing. When the list is empty no system dialog is
        // shown and no result callback follows.
        List<String> permissionsNeeded = new ArrayList<>();

        for (final String p : requiredPermissions) {
            int result = ContextCompat.checkSelfPermission(getApplicationContext(), p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(p);
            }
        }
        if (!permissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 123);
        }

        try{

            if (!BillingHelper.isPremium){

                // AdMob native is used when both "admob_appid" and "home_native" read "true"
                // (missing keys count as "true"). Otherwise the Facebook native ad loads into its
                // own container if "home_native_facebook" is "true".
                if (getApplicationContext().getSharedPreferences("ConfigDetails",MODE_PRIVATE)
                        .getString("admob_appid","true").equals("true")
                        && getApplicationContext().getSharedPreferences("ConfigDetails",MODE_PRIVATE)
                            .getString("home_native","true").equals("true"))
                {
                        admobNativeHelper.loadNativeAd(nativeFrame);

                }else {

                    if (getApplicationContext().getSharedPreferences("ConfigDetails",MODE_PRIVATE)
                            .getString("home_native_facebook","true").equals("true"))
                    {

                        facebookNativeHelper.loadNativeAd(tag,nativeAdContainer);

                    }
                }

            }else {

                // Premium users get no native ad request, and the AdMob frame is hidden.
                nativeFrame.setVisibility(View.GONE);
            }

        }catch (Exception e){}
        // Created for every user, whether premium or not and whichever provider is chosen, because
        // loadAdmobBanner adds its banner into this view. The placement id comes from "fb_banner"
        // with a placeholder default.
        facebookBannerView = new AdView(getApplicationContext(),getApplicationContext().getSharedPreferences("ConfigDetails",MODE_PRIVATE).getString("fb_banner","YOUR_FACEBOOK_BANNER_PLACEMENT_ID"), AdSize.BANNER_HEIGHT_50);
        bannerAdFrame = findViewById(R.id.bannerad);
        bannerAdFrame.addView(facebookBannerView);

        adViewContainer = findViewById(R.id.ad_view_container);
        try{

            if (!BillingHelper.isPremium){
                // Same provider rule as the native ad, using the keys "home_banenr" and
                // "home_banenr_facebook" exactly as written. These must match the keys stored in
                // the preferences.
                if (getApplicationContext().getSharedPreferences("ConfigDetails",MODE_PRIVATE)
                        .getString("admob_appid","true").equals("true")
                        && getApplicationContext().getSharedPreferences("ConfigDetails",MODE_PRIVATE)
                            .getString("home_banenr","true").equals("true"))
                {

                        loadAdmobBanner();


                }else {

                    if (getApplicationContext().getSharedPreferences("ConfigDetails",MODE_PRIVATE)
                            .getString("home_banenr_facebook","true").equals("true"))
                    {
                        // The load is built through the view's load config with a
                        // FacebookAdListener that receives the native helper.
                        facebookBannerView.loadAd(facebookBannerView.buildLoadAdConfig()
                                .withAdListener(new FacebookAdListener(facebookNativeHelper)).build());

                    }
                }

            }else {

                // Hiding the outer frame also hides the Facebook view and any AdMob banner nested
                // inside it.
                bannerAdFrame.setVisibility(View.GONE);
            }

        }catch (Exception e){}
        dowerImage.setOnClickListener(new DrawerOpenListener(menu));

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        RelativeLayout whatscan = findViewById(R.id.whatscan_rela);
        whatscan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(getApplicationContext(), WhatsWeb_Activity.class));

            }
        });
        RelativeLayout teleweb = findViewById(R.id.tele_rela);
        teleweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Telegram tile opens Tele_Activity only when "isTelegramEanable" reads "true"
                // (the default); any other value shows a toast.
                if (getApplicationContext().getSharedPreferences("ConfigDetails",MODE_PRIVATE)
                        .getString("isTelegramEanable","true").equals("true"))
                {

                    startActivity(new Intent(getApplicationContext(), Tele_Activity.class));
                }else {

                    Toast.makeText(MainActivity.this, "Tele Web Coming Soon!", Toast.LENGTH_SHORT).show();
                }

            }
        });
        RelativeLayout msg_rela = findViewById(R.id.msg_rela);
        msg_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), Message_Activity.class));
            }
        });
        ImageView inapp_button = findViewById(R.id.inapp_button);
        inapp_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(),InApp_Purchases_Activity.class);
                // Passing "other" means leaving the purchase screen only closes it and returns
                // here, instead of opening the exit screen.
                intent.putExtra("source_txt","other");
                startActivity(intent);
            }
        });

        RelativeLayout whatsdirect_rela = findViewById(R.id.whatsdirect_rela);
        whatsdirect_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), DirectMsgActivity.class));
            }
        });

    }


    @Override
    public void onBackPressed() {

        DrawerLayout menu = findViewById(R.id.drawer_layout);
        View drawerView = menu.e(GravityCompat.START);
        // Two outcomes: when the start-side drawer view exists and passes the check, the press
        // acts only on the drawer; otherwise the app starts to leave.
        if (drawerView != null && menu.m(drawerView)){
            menu.b(GravityCompat.START);
        }else {

            {

                // MainActivity is not finished here. Premium users go straight to the exit screen,
                // while others pass through the purchase screen with "Main", which opens the exit
                // screen when they leave it.
                if (BillingHelper.isPremium){

                    Intent intent = new Intent(MainActivity.this,ExitScreen_Activity.class);
                    startActivity(intent);
                }else {

                    Intent intent = new Intent(MainActivity.this,InApp_Purchases_Activity.class);
                    intent.putExtra("source_txt","Main");

                    startActivity(intent);
                }
            }
        }

    }
    // Loads an adaptive AdMob banner into the Facebook banner view
    public void loadAdmobBanner(){
        admobBannerView = new i_2(getApplicationContext());
        // The ad unit comes from "admob_banner" and falls back to a placeholder id.
        admobBannerView.setAdUnitId(getApplicationContext().getSharedPreferences("ConfigDetails",MODE_PRIVATE).getString("admob_banner", "ca-app-pub-0000000000000000/0000000000"));

        facebookBannerView.addView(admobBannerView);


        AdRequest.a builder = new AdRequest.a();




        // The request is built from an empty builder, so no extras are added to it.
        AdRequest adRequest = new AdRequest(builder);

        // Width in density-independent units is widthPixels / density. For example, 1080 px at
        // density 3.0 gives 360, which is passed with the activity to g_2.a to get the size.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        admobBannerView.setAdSize(g_2.a(this, (int) (metrics.widthPixels / metrics.density)));
        admobBannerView.a(adRequest);

        // The listener is attached after the load call. Of the four overrides only e() has a body,
        // which sets the banner VISIBLE; the rest are empty.
        admobBannerView.setAdListener(new d_2() {

            @Override
            public void b() {
            }

            @Override
            public void e() {
                admobBannerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void g() {
            }

            @Override
            public void J() {
            }

        });

    }
}
