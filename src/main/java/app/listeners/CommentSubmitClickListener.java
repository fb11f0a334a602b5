package app.listeners;

import android.content.DialogInterface;

import app.util.AppUtils;
import tat.example.ildar.seer.Comment_Activity;

public final class CommentSubmitClickListener implements android.content.DialogInterface.OnClickListener {
    public final Comment_Activity activity;

    public CommentSubmitClickListener(Comment_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.playClickSound();
        String obj = activity.commentInput.getText().toString();
        if (AppUtils.textLength(activity.commentInput) > 0) {
            activity.commentText = obj;
            new Comment_Activity.CreateCommentTask(activity).execute();
        }
        dialogInterface.cancel();
    }
}
