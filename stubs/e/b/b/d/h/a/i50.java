package e.b.b.d.h.a;

import e.b.b.d.a.NativeAd;

// Stand-in for the AdMob SDK's internal wrapper of a native-ad-loaded listener.
public class i50 {
    public NativeAd.OnNativeAdLoadedListener a;

    public i50(NativeAd.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
