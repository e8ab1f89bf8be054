package e.b.b.d.a;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import e.b.b.d.h.a.AdLoaderClient;
import e.b.b.d.h.a.rm;

// Stand-in for the AdMob SDK's AdLoader: a(request) hands the request to the built loader.
public class f_2 {
    public AdLoaderClient loader;

    public f_2(Context context, AdLoaderClient loader, rm requestFactory) {
        this.loader = loader;
    }

    public void a(AdRequest request) {
        loader.a(request);
    }
}
