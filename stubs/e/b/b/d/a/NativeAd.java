package e.b.b.d.a;

// Stand-in for the AdMob SDK's native ad: the headline is the unit id it was loaded with, the
// other texts are empty.
public class NativeAd {
    public String headline;
    public String body = "";
    public String callToAction = "";
    public r videoController = new r();

    public NativeAd(String headline) {
        this.headline = headline;
    }

    // Told when a native ad has loaded.
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
