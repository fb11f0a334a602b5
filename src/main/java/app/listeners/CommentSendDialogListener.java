/*
 * Handles the send button of the write-comment dialog. Non-empty input is stored in commentText
 * and posted by CreateCommentTask, and the dialog is cancelled whether or not anything was sent.
 */
package app.listeners;

import android.content.DialogInterface;

import app.util.AppUtils;
import tat.example.ildar.seer.Comment_Activity;

public final class CommentSendDialogListener implements DialogInterface.OnClickListener {
    public final Comment_Activity activity;

    public CommentSendDialogListener(Comment_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.playClickSound();
        String text = activity.commentInput.getText().toString();
        if (AppUtils.textLength(activity.commentInput) > 0) {
            // The task is built with only the activity and executed without arguments, so this
            // field is how the text reaches it.
            activity.commentText = text;
            new Comment_Activity.CreateCommentTask(activity).execute();
        }
        dialogInterface.cancel();
    }
}
