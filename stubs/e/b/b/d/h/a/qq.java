package e.b.b.d.h.a;

import com.google.android.gms.ads.AdRequest;

// Stand-in for the AdMob SDK's no-op ad loader used when building the real one fails: loads nothing.
public class qq implements AdLoaderClient {
    public qq(rq builder) {
    }

    @Override
    public void a(AdRequest request) {
    }
}
