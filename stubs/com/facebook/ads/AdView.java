package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

// Stand-in for the Facebook Audience Network SDK's banner: no network; a load succeeds on the
// main looper and the banner shows its placement id.
public class AdView extends FrameLayout implements Ad {
    public String placementId;
    public AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public LoadConfig<AdListener> buildLoadAdConfig() {
        return new LoadConfig<>();
    }

    public void loadAd(final LoadConfig<AdListener> config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TextView text = new TextView(getContext());
                text.setText(placementId);
                addView(text);
                config.listener.onAdLoaded(AdView.this);
            }
        });
    }
}
