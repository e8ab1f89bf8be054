/*
 * Loads Facebook Audience Network interstitial and native ads with placement IDs read from the
 * "ConfigDetails" preferences. loadInterstitialAd keeps the ad object in a static field and, once
 * the ad loads, publishes it as Splash_Activity.facebookInterstitialAd. loadNativeAd records the
 * target NativeAdLayout; when the ad loads, it inflates native_ad_layout into that layout, fills
 * the text views from the ad and registers the container for clicks. The static fields are shared
 * across instances, so the latest call or load replaces them.
 */
package app.ui.listeners.ads;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.jalvevia.msg.whats.chat.R;
import com.jalvevia.msg.whats.chat.Splash_Activity;

import java.util.ArrayList;

public class FacebookAdHelper {

    // Create Context variable
    public Context context;
    /**
     * Target layout for native ads. The listener reads this field when an ad loads, not the
     * argument from its own request, so a second loadNativeAd call before the first ad loads sends
     * the first ad into the second layout.
     */
    public NativeAdLayout nativeAdLayout;
    /**
     * Inflated container of the most recently loaded native ad, shared by all instances.
     */
    public static LinearLayout nativeAdContainer;
    public static InterstitialAd interstitialAd;

    public FacebookAdHelper(Context context) {
        this.context = context;
    }


    public void loadInterstitialAd() {

        // Replaced on each call; the placement ID is read each time, and an absent
        // "fb_interstitial" key gives the literal default.
        interstitialAd = new InterstitialAd(context,
                context.getSharedPreferences("ConfigDetails", Context.MODE_PRIVATE).getString("fb_interstitial", "YOUR_FB_INTERSTITIAL_PLACEMENT_ID"));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            // Failure only logs; Splash_Activity.facebookInterstitialAd is not cleared, so it
            // keeps any ad from an earlier successful load.
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("InterstitialAdd", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Publishes the loaded Ad through the static field that other code reads.
                Splash_Activity.facebookInterstitialAd = ad;
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    public void loadNativeAd(String tag, NativeAdLayout nativeAdLayout) {
        this.nativeAdLayout = nativeAdLayout;
    // A new NativeAd per call; the listener below closes over this local, so it handles only this
    // request's ad.
    NativeAd nativeAd = new NativeAd(context, context.getSharedPreferences("ConfigDetails", Context.MODE_PRIVATE).getString("fb_native", "YOUR_FB_NATIVE_PLACEMENT_ID"));

        // Set a listener to get notified on changes or when the native ad fails to load.
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(tag, "Native ad finished downloading all assets.");
            }


            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(tag, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Native ad is loaded and ready to be displayed
                Log.d(tag, "Native ad is loaded and ready to be displayed!");

                // nativeAd cannot be null here, since it comes from new; the identity check drops
                // callbacks for any other Ad object.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Unregister the previous ad information.
                nativeAd.unregisterView();

                // Inflate the Ad view.
                nativeAdContainer = (LinearLayout) LayoutInflater.from(context)
                        .inflate(R.layout.native_ad_layout, FacebookAdHelper.this.nativeAdLayout, false);
                // Inflating with the layout as parent but attachToRoot false gives the view that
                // parent's layout params, and this addView attaches it exactly once; earlier
                // containers are not removed, so each loaded ad adds another child.
                FacebookAdHelper.this.nativeAdLayout.addView(nativeAdContainer);

                LinearLayout adChoicesContainer = nativeAdContainer.findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, FacebookAdHelper.this.nativeAdLayout);
                // Clears whatever the freshly inflated slot holds, so the slot contains only the
                // new AdOptionsView, at index 0.
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                // Create native UI using the ad metadata.
                MediaView nativeAdIcon = nativeAdContainer.findViewById(R.id.native_ad_icon);
                // These ids must exist in native_ad_layout with matching view types; otherwise
                // findViewById returns null or the assignment throws ClassCastException.
                TextView nativeAdTitle = nativeAdContainer.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = nativeAdContainer.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = nativeAdContainer.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = nativeAdContainer.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = nativeAdContainer.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = nativeAdContainer.findViewById(R.id.native_ad_call_to_action);


                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift when the ad has no call to action; the button's text is still set.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // You can use the following to specify the clickable areas.
                ArrayList<View> clickableViews = new ArrayList<>();
                // Only the title and the call-to-action button are clickable; the media and icon
                // views are passed separately to registerViewForInteraction.
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                nativeAd.registerViewForInteraction(
                        nativeAdContainer,
                        nativeAdMedia,
                        nativeAdIcon,
                        clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad was clicked
                Log.d(tag, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(tag, "Native ad impression logged!");
            }
        };

        // Initiate a request to load an ad.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

    }


}
