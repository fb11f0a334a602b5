/*
 * Handles a choice in the comment options dialog. Only item 0 does anything: it plays the sound,
 * then starts a delete task for action 1 or a report task for action 11, both bound to the same
 * Comment_Activity.
 */
package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Comment_Activity;

public final class CommentMessageOptionsListener implements DialogInterface.OnClickListener {
    public final Comment_Activity activity;
    /**
     * Set by the caller. 1 and 11 are the values CommentMoreClickListener passes; any other value
     * makes item 0 only play the sound.
     */
    public final int action;

    public CommentMessageOptionsListener(Comment_Activity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (which == 0) {
            activity.playClickSound();
            if (action == 1) {
                new Comment_Activity.DeleteMessageTask(activity).execute();
            } else if (action == 11) {
                new Comment_Activity.ReportMessageTask(activity).execute();
            }
        }
    }
}
