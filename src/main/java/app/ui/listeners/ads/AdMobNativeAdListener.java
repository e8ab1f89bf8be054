/*
 * Builds a plain vertical view on a white background from a loaded native ad's headline, body and
 * call-to-action text, and swaps it into the frame given at construction. The AdMobHelper is not
 * used for drawing; it is only handed to the callback set on the ad's video controller.
 */
package app.ui.listeners.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import e.b.b.d.a.NativeAd;

/**
 * Shows a loaded AdMob native ad (headline, body, call to action) in the frame, replacing what
 * the frame held.
 */
public class AdMobNativeAdListener implements NativeAd.OnNativeAdLoadedListener {

    public AdMobHelper adMobHelper;
    public FrameLayout frameLayout;

    public AdMobNativeAdListener(AdMobHelper adMobHelper, FrameLayout frameLayout) {
        this.adMobHelper = adMobHelper;
        this.frameLayout = frameLayout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        Context context = frameLayout.getContext();
        LinearLayout adView = new LinearLayout(context);
        adView.setOrientation(LinearLayout.VERTICAL);
        adView.setBackgroundColor(Color.WHITE);
        TextView headline = new TextView(context);
        headline.setText(nativeAd.headline);
        adView.addView(headline);
        TextView body = new TextView(context);
        body.setText(nativeAd.body);
        adView.addView(body);
        Button callToAction = new Button(context);
        callToAction.setText(nativeAd.callToAction);
        adView.addView(callToAction);

        // Cleared first, so the frame holds only this ad even when another ad loads into the same
        // frame later.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        nativeAd.videoController.setVideoLifecycleCallbacks(new AdMobNoopCallback(adMobHelper));
    }
}
