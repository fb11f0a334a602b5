/*
 * Handles a choice in a message options dialog. Only the first item acts: it starts a delete task
 * when mode is 1 and a report task for any other mode.
 */
package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Message_Activity;

public final class MessageOptionsListener implements DialogInterface.OnClickListener {
    public final Message_Activity activity;
    public final int mode;

    public MessageOptionsListener(Message_Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Other items do nothing here, not even the click sound.
        if (which == 0) {
            activity.playClickSound();
            if (this.mode == 1) {
                new Message_Activity.DeleteMessageTask(activity).execute();
            } else {
                new Message_Activity.ReportMessageTask(activity).execute();
            }
        }
    }
}
