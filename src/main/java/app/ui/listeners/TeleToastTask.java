/*
 * Runnable holding a Tele_Activity and a message; when run, it shows the message as a long Toast
 * using the activity as context.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.jalvevia.msg.whats.chat.Tele_Activity;

public final class TeleToastTask implements Runnable {
    public final Tele_Activity activity;
    public final String message;

    public TeleToastTask(Tele_Activity teleActivity, String str) {
        activity = teleActivity;
        message = str;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
