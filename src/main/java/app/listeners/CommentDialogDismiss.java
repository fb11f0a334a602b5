package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Comment_Activity;

public final class CommentDialogDismiss implements DialogInterface.OnClickListener {

    public final Comment_Activity commentActivity;


    public CommentDialogDismiss(Comment_Activity commentActivity) {
        this.commentActivity = commentActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        commentActivity.hideKeyboard();
        dialog.cancel();
    }
}
