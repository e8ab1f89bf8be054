/*
 * Runnable that holds a WhatsWeb_Activity and a message, and when run shows that message as a long
 * Toast with the activity as its context.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.jalvevia.msg.whats.chat.WhatsWeb_Activity;

public final class WhatsWebToastTask implements Runnable {
    public final WhatsWeb_Activity activity;
    public final String message;

    public WhatsWebToastTask(WhatsWeb_Activity whatsWebActivity, String str) {
        activity = whatsWebActivity;
        message = str;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
