package e.b.b.d.a;

import android.content.Context;

// Stand-in for the AdMob SDK's AdView (banner).
public class i_2 extends k_2 {
    public i_2(Context context) {
        super(context);
    }
}
