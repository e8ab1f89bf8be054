/*
 * Callback that, once the Boolean task given to a() passes task.n(), reads string values by key
 * from configTask and copies them into fields and lists of Splash_Activity. The "version_code"
 * value is a JSON object whose "version" int is compared with the one kept in the "ConfigDetails"
 * preferences, and only a larger number lets the rest run. The "product_offers" JSON array is
 * split into parallel per-field lists, and the first three offer slots, the ad keys and the
 * switches then go to ConfigPreferences.saveConfig in a single call. Any JSONException ends the
 * work early and is only printed.
 */
package app.ui.listeners;

import android.content.Context;

import com.jalvevia.msg.whats.chat.Splash_Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.ConfigPreferences;

public class SplashConfigListener implements e.b.b.d.m.d_2<Boolean> {

    /**
     * Activity whose public fields receive every value read here; they stay set after this
     * callback returns, even when saveConfig is never reached.
     */
    public final Splash_Activity activity;

    /**
     * Source of every config string; each value is fetched by calling a with its key name.
     */
    public final e.b.e.y.i_2 configTask;

    public SplashConfigListener(
            Splash_Activity splashActivity,
            e.b.e.y.i_2 configTask) {
        this.activity = splashActivity;
        this.configTask = configTask;
    }

    @Override
    public void a(e.b.b.d.m.i_2<Boolean> task) {

        // When task.n() is false, nothing is read or written.
        if (task.n()) {
            try {

                activity.versionConfig = configTask.a("version_code");
                // versionConfig must be a JSON object with an int "version" key; otherwise the
                // JSONException handler below skips everything after this point.
                JSONObject version = new JSONObject(activity.versionConfig);
                activity.version = version.getInt("version");
                // Refreshes only when the remote version is strictly greater than the stored one,
                // which defaults to 0 when absent. Example: stored 3 with remote 4 refreshes,
                // while remote 3 or 2 changes nothing; a remote version of 0 never stores
                // anything.
                if (activity.version > activity.getApplicationContext().getSharedPreferences("ConfigDetails", Context.MODE_PRIVATE).getInt("version", 0)) {
                    activity.productOffers = configTask.a("product_offers");

                    // Each element must be an object with string keys name, banner, interstitial,
                    // native and app_id; getString throws on a missing key, which aborts the rest,
                    // including saveConfig.
                    JSONArray offers = new JSONArray(activity.productOffers);

                    // Element i is appended to each of the five lists, keeping the lists aligned
                    // by position; after the loop, the scalar offer fields hold the last element's
                    // values.
                    for (int i = 0; i < offers.length(); i++) {
                        JSONObject object = offers.getJSONObject(i);

                        activity.offerName = object.getString("name");
                        activity.offerBanner = object.getString("banner");
                        activity.offerInterstitial = object.getString("interstitial");
                        activity.offerNative = object.getString("native");
                        activity.offerAppId = object.getString("app_id");

                        activity.offerNames.add(activity.offerName);
                        activity.offerBanners.add(activity.offerBanner);
                        activity.offerInterstitials.add(activity.offerInterstitial);
                        activity.offerNatives.add(activity.offerNative);
                        activity.offerAppIds.add(activity.offerAppId);

                    }
                    // The remaining values are stored exactly as configTask.a returns them, with
                    // no JSON parsing.
                    activity.splashInterstitial = configTask.a("splash_interstitial");
                    activity.whatsWebInterstitial = configTask.a("whatsweb_interstitial");
                    activity.whatsDirectInterstitial = configTask.a("whatsdirect_interstitial");
                    activity.messageInterstitial = configTask.a("message_interstitial");
                    activity.telegramInterstitial = configTask.a("telegram_interstitial");
                    activity.inAppInterstitial = configTask.a("inapp_interstitial");

                    activity.splashNative = configTask.a("splash_native");
                    activity.homeNative = configTask.a("home_native");
                    activity.whatsDirectNative = configTask.a("whatsdirect_native");
                    activity.exitNative = configTask.a("exit_native");

                    activity.homeBanner = configTask.a("home_banner");
                    activity.whatsDirectBanner = configTask.a("whatsdirect_banner");

                    activity.telegramEnable = configTask.a("telegram_enable");

                    activity.splashFacebookInterstitial = configTask.a("splash_facebook_interstitial");
                    activity.whatsScanFacebookInterstitial = configTask.a("whatscan_facebook_interstitial");
                    activity.whatsDirectFacebookInterstitial = configTask.a("whatsdirect_facebook_interstitial");
                    activity.messageFacebookInterstitial = configTask.a("message_facebook_interstitial");
                    activity.telegramFacebookInterstitial = configTask.a("telegram_facebook_interstitial");
                    activity.inAppFacebookInterstitial = configTask.a("inapp_facebook_interstitial");
                    activity.splashFacebookNative = configTask.a("splash_facebook_native");
                    activity.homeFacebookNative = configTask.a("home_facebook_native");
                    activity.whatsDirectFacebookNative = configTask.a("whatsdirect_facebook_native");
                    activity.exitFacebookNative = configTask.a("exit_facebook_native");
                    activity.homeFacebookBanner = configTask.a("home_facebook_banner");
                    activity.whatsDirectFacebookBanner = configTask.a("whatsdirect_facebook_banner");

                    activity.privacyNative = configTask.a("privacy_native");
                    activity.privacyFacebookNative = configTask.a("privacy_facebook_native");
                    activity.openAppAdmob = configTask.a("open_app_admob");

                    // saveConfig reads list indices 0, 1 and 2. Missing offers are passed as null,
                    // which removes their keys, so readers fall back to their defaults.
                    while (activity.offerBanners.size() < 3) {
                        // Example: with one offer, each list starts at size 1, so the loop runs
                        // twice and fills indices 1 and 2 with null; with three or more offers it
                        // does not run, and offers past index 2 are never saved.
                        activity.offerBanners.add(null);
                        activity.offerInterstitials.add(null);
                        activity.offerNatives.add(null);
                        activity.offerAppIds.add(null);
                    }
                    // Arguments run: version, then banner, interstitial, native and app ID for
                    // offers 0, 1 and 2, then each interstitial beside its Facebook counterpart,
                    // then the native and banner pairs, then the telegram switch, the privacy pair
                    // and open_app_admob. A swap of two same-typed arguments would still compile,
                    // so the order must follow saveConfig's parameters.
                    final ConfigPreferences preferences = new ConfigPreferences(activity.getApplicationContext());
                    preferences.saveConfig(activity.version, activity.offerBanners.get(0), activity.offerInterstitials.get(0), activity.offerNatives.get(0), activity.offerAppIds.get(0), activity.offerBanners.get(1), activity.offerInterstitials.get(1), activity.offerNatives.get(1), activity.offerAppIds.get(1), activity.offerBanners.get(2), activity.offerInterstitials.get(2), activity.offerNatives.get(2), activity.offerAppIds.get(2),
                            activity.splashInterstitial, activity.splashFacebookInterstitial, activity.whatsWebInterstitial, activity.whatsScanFacebookInterstitial, activity.whatsDirectInterstitial, activity.whatsDirectFacebookInterstitial, activity.messageInterstitial, activity.messageFacebookInterstitial, activity.telegramInterstitial, activity.telegramFacebookInterstitial, activity.inAppInterstitial, activity.inAppFacebookInterstitial,
                            activity.splashNative, activity.splashFacebookNative, activity.homeNative, activity.homeFacebookNative, activity.whatsDirectNative, activity.whatsDirectFacebookNative, activity.exitNative, activity.exitFacebookNative, activity.homeBanner, activity.homeFacebookBanner, activity.whatsDirectBanner, activity.whatsDirectFacebookBanner,
                            activity.telegramEnable, activity.privacyNative, activity.privacyFacebookNative, activity.openAppAdmob);
                }
            } catch (JSONException e) {
                // Parse failures are only printed; fields and list entries set before the failure
                // remain on the activity.
                e.printStackTrace();
            }
        }
    }
}
