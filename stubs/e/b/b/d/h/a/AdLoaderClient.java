package e.b.b.d.h.a;

import com.google.android.gms.ads.AdRequest;

// Stand-in for the AdMob SDK's internal ad loader that an AdLoader sends its requests to.
public interface AdLoaderClient {
    void a(AdRequest request);
}
