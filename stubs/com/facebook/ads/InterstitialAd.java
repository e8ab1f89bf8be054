package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

// Stand-in for the Facebook Audience Network SDK's interstitial: no network; a load succeeds on
// the main looper, and show() only logs.
public class InterstitialAd implements Ad {
    public String placementId;
    public boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadConfig<>();
    }

    public void loadAd(final LoadConfig<InterstitialAdListener> config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                config.listener.onAdLoaded(InterstitialAd.this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("InterstitialAd", "Facebook interstitial shown: " + placementId);
    }
}
