package app.ui.listeners.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Only logs load results under the tag "code:". The helper passed in is not stored, and clicks and
 * impressions are ignored.
 */
public class FacebookAdListener implements AdListener {

    public FacebookAdListener(FacebookAdHelper facebookAdHelper) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Log a debug message indicating that an ad failed to load and display the error message
        Log.d("code:", adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Log a debug message indicating that an ad has loaded
        Log.d("code:", "loaded");
    }

    @Override
    public void onAdClicked(Ad ad) {
        // This method is called when the user clicks on an ad
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
