package e.b.b.d.h.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;

import e.b.b.d.a.NativeAd;

// Stand-in for the AdMob SDK's internal native ad loader builder: no network; the loader b()
// builds loads on the main looper and succeeds with a native ad headed by the unit id.
public class io {
    public String adUnitId;
    public i50 nativeAdListener;
    public km adListener;

    public io(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void u3(i50 nativeAdListener) throws RemoteException {
        this.nativeAdListener = nativeAdListener;
    }

    public void z1(km adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public void H3(bu options) throws RemoteException {
    }

    public AdLoaderClient b() throws RemoteException {
        return new AdLoaderClient() {
            @Override
            public void a(AdRequest request) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        nativeAdListener.a.onNativeAdLoaded(new NativeAd(adUnitId));
                        adListener.a.e();
                    }
                });
            }
        };
    }
}
