package e.b.b.d.h.a;

// Stand-in for the AdMob SDK's native ad options; without a network nothing reads them.
public class bu {
    public bu(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
