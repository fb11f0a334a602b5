/*
 * Handles a choice in a comment options dialog. Only the first item (which 0) acts: it starts a
 * delete task in mode 1 or a report task in mode 11.
 */
package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Comment_Activity;

public final class CommentOptionsListener implements DialogInterface.OnClickListener {
    public final Comment_Activity activity;
    public final int mode;

    public CommentOptionsListener(Comment_Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (which == 0) {
            activity.playClickSound();
            // Any other mode value does nothing beyond the click sound.
            if (this.mode == 1) {
                new Comment_Activity.DeleteCommentTask(activity).execute();
            } else if (this.mode == 11) {
                new Comment_Activity.ReportCommentTask(activity).execute();
            }
        }
    }
}
