/*
 * Runnable that holds a Message_Activity and a message, and when run shows that message as a long
 * Toast with the activity as its context.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.jalvevia.msg.whats.chat.Message_Activity;

public final class MessageToastTask implements Runnable {
    public final Message_Activity activity;
    public final String message;

    public MessageToastTask(Message_Activity messageActivity, String str) {
        activity = messageActivity;
        message = str;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();

    }


}
