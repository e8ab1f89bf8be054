/*
 * Click listener bound to one Snackbar that calls b(3) on it for each click; WhatsWebSnackbarTask
 * attaches it as its "dismiss" action.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class WhatsWebSnackbarDismissListener implements View.OnClickListener {
    public final Snackbar snackbar;

    public WhatsWebSnackbarDismissListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(View view) {
        snackbar.b(3);
    }
}
