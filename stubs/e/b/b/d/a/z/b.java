package e.b.b.d.a.z;

import e.b.b.d.a.m;

// Stand-in for the AdMob SDK's InterstitialAdLoadCallback: b(ad) loaded, a(error) failed.
public abstract class b {
    public void b(a interstitialAd) {
    }

    public void a(m loadAdError) {
    }
}
