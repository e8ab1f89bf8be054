package e.b.b.d.a;

import android.content.Context;

// Stand-in for the AdMob SDK's AdSize; a(context, width) is the adaptive banner size for a width in dp.
public class g_2 {
    public int width;

    public g_2(int width) {
        this.width = width;
    }

    public static g_2 a(Context context, int width) {
        return new g_2(width);
    }
}
