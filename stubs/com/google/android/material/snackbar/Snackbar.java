/*
 * Unlike Material's make, which prefers a CoordinatorLayout or the window's content view, this
 * stops at the first FrameLayout, and tapping the action never dismisses the bar.
 */
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

// Stand-in for Material's Snackbar: a dark bar with a message and an optional action.
public class Snackbar extends BaseTransientBottomBar {

    // make: the bar goes into the given view, or the nearest FrameLayout above it
    public static Snackbar j(View view, CharSequence text, int duration) {
        Snackbar snackbar = new Snackbar();
        while (!(view instanceof FrameLayout) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        snackbar.parent = (ViewGroup) view;
        snackbar.duration = duration;
        FrameLayout bar = new FrameLayout(view.getContext());
        bar.setBackgroundColor(Color.DKGRAY);
        bar.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        SnackbarContentLayout content = new SnackbarContentLayout(view.getContext());
        content.messageView.setText(text);
        bar.addView(content);
        snackbar.c = bar;
        return snackbar;
    }

    // setAction
    public Snackbar k(CharSequence text, View.OnClickListener listener) {
        SnackbarContentLayout content = (SnackbarContentLayout) c.getChildAt(0);
        content.actionView.setText(text);
        content.actionView.setVisibility(View.VISIBLE);
        content.actionView.setOnClickListener(listener);
        return this;
    }
}
