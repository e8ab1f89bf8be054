/*
 * Builds its message and button in code, while Material's finds them in its inflated layout.
 */
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

// Stand-in for Material's SnackbarContentLayout: the message and the action button.
public class SnackbarContentLayout extends LinearLayout {
    public TextView messageView;
    public Button actionView;

    public SnackbarContentLayout(Context context) {
        super(context);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        actionView = new Button(context);
        actionView.setVisibility(GONE);
        addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(actionView);
    }

    public Button getActionView() {
        return actionView;
    }
}
