package e.b.b.d.a.z;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

// Stand-in for the AdMob SDK's InterstitialAd: no network; b(..) loads on the main looper and
// succeeds, e(activity) shows it, which here only logs.
public class a {
    public String adUnitId;

    public a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void b(Context context, final String adUnitId, AdRequest request, final b callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.b(new a(adUnitId));
            }
        });
    }

    public void e(Activity activity) {
        Log.i("InterstitialAd", "AdMob interstitial shown: " + adUnitId);
    }
}
