package com.google.android.material.snackbar;

import android.view.ViewGroup;

// Stand-in for Material's BaseTransientBottomBar: a view shown at the bottom of a parent for a
// while, then removed.
public class BaseTransientBottomBar {
    public ViewGroup parent;
    // the bar's own view
    public ViewGroup c;
    public int duration;

    // show
    public void l() {
        parent.addView(c);
        c.postDelayed(new Runnable() {
            @Override
            public void run() {
                b(2);
            }
        }, duration);
    }

    // dispatchDismiss: the event only tells why (action, timeout, ...)
    public void b(int event) {
        parent.removeView(c);
    }
}
