package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// Stand-in for the Facebook Audience Network SDK's media view (used in layouts): shows nothing.
public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
