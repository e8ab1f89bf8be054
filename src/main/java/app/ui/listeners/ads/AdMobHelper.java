/*
 * Requests Google Mobile Ads interstitial and native ads using unit IDs read from the
 * "ConfigDetails" preferences on each call. loadInterstitialAd hands its request to
 * e.b.b.d.a.z.a.b along with a callback that writes the static
 * Splash_Activity.admobInterstitialAd. loadNativeAd assembles a loader through a chain of builder
 * calls, registers AdMobNativeAdListener for the given FrameLayout and starts the request.
 * nativeAdLoaded is static, so every instance shares its value.
 */
package app.ui.listeners.ads;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.jalvevia.msg.whats.chat.Splash_Activity;

import e.b.b.d.a.f_2;
import e.b.b.d.a.m;
import e.b.b.d.e.n.p;
import e.b.b.d.h.a.bu;
import e.b.b.d.h.a.c20;
import e.b.b.d.h.a.i50;
import e.b.b.d.h.a.io;
import e.b.b.d.h.a.km;
import e.b.b.d.h.a.ln;
import e.b.b.d.h.a.pn;
import e.b.b.d.h.a.qq;
import e.b.b.d.h.a.rm;
import e.b.b.d.h.a.rn;
import e.b.b.d.h.a.rq;

public class AdMobHelper {

    // Create Context variable
    public Context context;
    /**
     * Set to true in the loader listener's e(), and never set back to false in this class, so once
     * true it stays true for every later call and instance.
     */
    public static Boolean nativeAdLoaded = false;

    public AdMobHelper(Context context) {
        this.context = context;
    }

    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest(new AdRequest.a());

        // The key is read on every call, so a value saved later by ConfigPreferences is picked up
        // by the next load; an absent key gives the literal default.
        e.b.b.d.a.z.a.b(context, context.getSharedPreferences("ConfigDetails", Context.MODE_PRIVATE).getString("admob_interstitial", "YOUR_ADMOB_INTERSTITIAL_UNIT_ID"), adRequest,
                new e.b.b.d.a.z.b() {
                    @Override
                    public void b(e.b.b.d.a.z.a interstitialAd) {
                        // b stores the received object in the static field, and a sets it to null,
                        // so the field holds the outcome of whichever callback ran last.
                        Splash_Activity.admobInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void a(m adError) {
                        Splash_Activity.admobInterstitialAd = null;
                    }
                });
    }

    public Boolean loadNativeAd(FrameLayout frameLayout) {

        String adUnitId = context.getSharedPreferences("ConfigDetails", Context.MODE_PRIVATE).getString("admob_native", "YOUR_ADMOB_NATIVE_UNIT_ID");
        p.j(context, "context cannot be null");
        pn clientFactory = rn.f.b;
        c20 adapterCreator = new c20();
        io adLoaderBuilder = new ln(clientFactory, context, adUnitId, adapterCreator).d(context, false);
        AdMobNativeAdListener nativeAdListener = new AdMobNativeAdListener(this, frameLayout);
        // Each builder step has its own try, so a RemoteException is passed to e.b.b.d.c.a.i4 with
        // a message and the following steps still run.
        try {
            adLoaderBuilder.u3(new i50(nativeAdListener));
        } catch (RemoteException ex) {
            e.b.b.d.c.a.i4("Failed to add google native ad listener", ex);
        }
        e.b.b.d.a.d_2 adListener = new e.b.b.d.a.d_2() {
            @Override
            public void c(m loadAdError) {
                Log.d("native", "onAdFailedToLoad: " + loadAdError);
            }

            @Override
            public void e() {
                nativeAdLoaded = true;
                Log.d("native", "success: ");
            }
        };
        try {
            adLoaderBuilder.z1(new km(adListener));
        } catch (RemoteException ex) {
            e.b.b.d.c.a.i4("Failed to set AdListener.", ex);
        }
        try {
            adLoaderBuilder.H3(new bu(4, false, -1, false, 1, null, false, 0));
        } catch (RemoteException ex) {
            e.b.b.d.c.a.i4("Failed to specify native ad options", ex);
        }
        rm requestFactory = rm.a;
        f_2 adLoader;
        try {
            // If building throws RemoteException, a loader around qq(new rq()) is used instead, so
            // adLoader is never null when a is called on it.
            adLoader = new f_2(context, adLoaderBuilder.b(), requestFactory);
        } catch (RemoteException ex) {
            e.b.b.d.c.a.R3("Failed to build AdLoader.", ex);
            adLoader = new f_2(context, new qq(new rq()), requestFactory);
        }

        adLoader.a(new AdRequest(new AdRequest.a()));

        // Returns whatever the static holds at this moment: true here means e() has run during
        // this or any earlier call, not necessarily for this request.
        return nativeAdLoaded;
    }



}
