package app.ui.listeners;

import android.graphics.Color;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.jalvevia.msg.whats.chat.WhatsWeb_Activity;

import d.b.c.j_2;

/**
 * Touches views, so run it on the main thread; the dismiss action uses its own listener class.
 */
public final class WhatsWebSnackbarTask implements Runnable {
    public final WhatsWeb_Activity activity;
    public final String message;

    public WhatsWebSnackbarTask(WhatsWeb_Activity whatsWebActivity, String str) {
        activity = whatsWebActivity;
        message = str;
    }

    @Override
    public final void run() {
        j_2 hostActivity = activity;
        String str = message;

        Snackbar make = Snackbar.j(hostActivity.findViewById(android.R.id.content), str, 900);
        make.k("dismiss", new WhatsWebSnackbarDismissListener(make));
        // The cast below throws ClassCastException if the first child of the Snackbar view is not
        // a SnackbarContentLayout.
        int parseColor = Color.parseColor("#075E54");
        ((SnackbarContentLayout) make.c.getChildAt(0)).getActionView().setTextColor(parseColor);
        make.l();
    }
}
