package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

// Stand-in for the Facebook Audience Network SDK's AdChoices view: an empty 20 dp square.
public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(size, size));
    }
}
