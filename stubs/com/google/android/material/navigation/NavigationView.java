package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// Stand-in for Material's NavigationView: a panel that holds its children and its item listener.
public class NavigationView extends FrameLayout {
    public a listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigationItemSelectedListener(a listener) {
        this.listener = listener;
    }

    // OnNavigationItemSelectedListener (shrunk name a); the app adds no menu items.
    public interface a {
    }
}
