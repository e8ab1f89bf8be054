package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

// Stand-in for the Facebook Audience Network SDK's native ad: no network; a load succeeds on the
// main looper; the advertiser name is the placement id, the other texts are empty.
public class NativeAd implements Ad {
    public String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfig<NativeAdListener> buildLoadAdConfig() {
        return new LoadConfig<>();
    }

    public void loadAd(final LoadConfig<NativeAdListener> config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                config.listener.onAdLoaded(NativeAd.this);
            }
        });
    }

    public String getAdvertiserName() {
        return placementId;
    }

    public String getAdBodyText() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    // Nothing to track without a network.
    public void registerViewForInteraction(View adView, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
    }

    public void unregisterView() {
    }
}
