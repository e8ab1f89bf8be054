/*
 * Runnable that, when run, passes the WhatsWeb_Activity's android.R.id.content view, the stored
 * message and 900 to Snackbar.j. It then attaches a "dismiss" action built around
 * WhatsWebSnackbarDismissListener, sets that action's text color and calls l.
 */
package app.ui.listeners;

import android.graphics.Color;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.jalvevia.msg.whats.chat.WhatsWeb_Activity;

public final class WhatsWebSnackbarTask implements Runnable {
    public final WhatsWeb_Activity activity;
    public final String message;

    public WhatsWebSnackbarTask(WhatsWeb_Activity whatsWebActivity, String str) {
        activity = whatsWebActivity;
        message = str;
    }

    @Override
    public final void run() {
        Snackbar snackbar = Snackbar.j(activity.findViewById(android.R.id.content), message, 900);
        snackbar.k("dismiss", new WhatsWebSnackbarDismissListener(snackbar));
        // The cast below assumes child 0 of snackbar.c is a SnackbarContentLayout; any other child
        // type throws ClassCastException before l is reached.
        int parseColor = Color.parseColor("#075E54");
        ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView().setTextColor(parseColor);
        snackbar.l();
    }
}
