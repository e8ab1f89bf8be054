package e.b.b.d.h.a;

import android.content.Context;

// Stand-in for the AdMob SDK's internal call that creates a native ad loader builder for a unit id.
public class ln {
    public String adUnitId;

    public ln(pn clientFactory, Context context, String adUnitId, c20 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public io d(Context context, boolean remote) {
        return new io(adUnitId);
    }
}
