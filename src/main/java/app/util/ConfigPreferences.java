/*
 * Saves one batch of configuration values into the app-private preference file "ConfigDetails": an
 * int under "version" and string settings under fixed keys such as "admob_banner", "fb_native" and
 * "packone". A caller builds the object with a Context and then calls saveConfig. Each call stages
 * every key in one editor and commits them together before returning. Code that reads these values
 * back must use the same file name and the exact key strings written here.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigPreferences {
    /**
     * saveConfig uses this to open the preference file, so it must be non-null by then or
     * getSharedPreferences throws NullPointerException.
     */
    public Context context;

    public ConfigPreferences(Context context) {
        this.context = context;
    }

    /**
     * Arguments are positional and almost all are Strings, so swapping two of them still compiles
     * but stores values under the wrong keys; callers must keep this exact order. A null String
     * removes its key instead of storing null, because SharedPreferences treats putString(key,
     * null) as a remove.
     */
    public void saveConfig(int version,
                     String admob_banner,
                     String admob_interstitial,
                     String admob_native,
                     String admob_appid,
                     String fb_banner,
                     String fb_interstitial,
                     String fb_native,
                     String fb_appid,
                     String packone,
                     String packtwo,
                     String packthree,
                     String packfour,
                     String splash_interstitial,
                     String splash_interstitial_facebook,
                     String whatsweb_interstitial,
                     String whatsweb_interstitial_facebook,
                     String whats_interstitial,
                     String whats_interstitial_facebook,
                     String message_interstitial,
                     String message_interstitial_facebook,
                     String telegram_interstitial,
                     String telegram_interstitial_facebook,
                     String inapp_interstitial,
                     String inapp_interstitial_facebook,
                     String splash_native,
                     String splash_native_facebook,
                     String home_native,
                     String home_native_facebook,
                     String whatsdirect_native,
                     String whatsdirect_native_facebook,
                     String exit_native,
                     String exit_native_facebook,
                     String home_banenr,
                     String home_banenr_facebook,
                     String whatsdirect_banenr,
                     String whatsdirect_banenr_facebook,
                     String isTelegramEanable,
                     String privacy_native,
                     String privacy_native_facebook,
                     String open_app_admob) {

        // Anything that reads these values must open the same file name; MODE_PRIVATE limits the
        // file to this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences("ConfigDetails", Context.MODE_PRIVATE);

        // All puts below are staged in this one editor and become visible together only at the
        // commit.
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putInt("version", version);
        editor.putString("admob_banner", admob_banner);
        editor.putString("admob_interstitial", admob_interstitial);
        editor.putString("admob_native", admob_native);
        editor.putString("admob_appid", admob_appid);
        editor.putString("fb_banner", fb_banner);
        editor.putString("fb_interstitial", fb_interstitial);
        editor.putString("fb_native", fb_native);
        editor.putString("fb_appid", fb_appid);
        editor.putString("packone", packone);
        editor.putString("packtwo", packtwo);
        editor.putString("packthree", packthree);
        editor.putString("packfour", packfour);
        editor.putString("splash_interstitial", splash_interstitial);
        // The key written here is "whatweb_interstitial", while its paired key below is
        // "whatsweb_interstitial_facebook"; readers must use each spelling exactly as written.
        editor.putString("whatweb_interstitial", whatsweb_interstitial);
        editor.putString("whats_interstitial", whats_interstitial);
        editor.putString("message_interstitial", message_interstitial);
        editor.putString("telegram_interstitial", telegram_interstitial);
        editor.putString("inapp_interstitial", inapp_interstitial);
        editor.putString("splash_native", splash_native);
        editor.putString("home_native", home_native);
        editor.putString("whatsdirect_native", whatsdirect_native);
        editor.putString("exit_native", exit_native);
        editor.putString("home_banenr", home_banenr);
        editor.putString("whatsdirect_banenr", whatsdirect_banenr);
        // This flag is stored as a String, not a boolean, so readers must use getString;
        // getBoolean on this key would throw ClassCastException.
        editor.putString("isTelegramEanable", isTelegramEanable);

        editor.putString("splash_interstitial_facebook", splash_interstitial_facebook);
        editor.putString("whatsweb_interstitial_facebook", whatsweb_interstitial_facebook);
        editor.putString("whats_interstitial_facebook", whats_interstitial_facebook);
        editor.putString("message_interstitial_facebook", message_interstitial_facebook);
        editor.putString("telegram_interstitial_facebook", telegram_interstitial_facebook);
        editor.putString("inapp_interstitial_facebook", inapp_interstitial_facebook);
        editor.putString("splash_native_facebook", splash_native_facebook);
        editor.putString("home_native_facebook", home_native_facebook);
        editor.putString("whatsdirect_native_facebook", whatsdirect_native_facebook);
        editor.putString("exit_native_facebook", exit_native_facebook);
        editor.putString("home_banenr_facebook", home_banenr_facebook);
        editor.putString("whatsdirect_banenr_facebook", whatsdirect_banenr_facebook);

        editor.putString("privacy_native", privacy_native);
        editor.putString("privacy_native_facebook", privacy_native_facebook);
        editor.putString("open_app_admob", open_app_admob);
        // commit writes synchronously on the calling thread and returns a success flag, which is
        // not checked here, so the caller is not told when a write fails.
        editor.commit();
    }

}
