package e.b.b.d.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

// Stand-in for the AdMob SDK's base banner view: no network; a(request) loads on the main looper,
// shows the unit id and tells the listener (set before or after the request) it loaded.
public class k_2 extends FrameLayout {
    public String adUnitId;
    public g_2 adSize;
    public d_2 adListener;

    public k_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(d_2 adListener) {
        this.adListener = adListener;
    }

    public void a(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TextView text = new TextView(getContext());
                text.setText(adUnitId);
                addView(text);
                adListener.e();
            }
        });
    }
}
