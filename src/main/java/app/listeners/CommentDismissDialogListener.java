/*
 * Dialog button handler that hides the soft keyboard before cancelling the dialog, so the keyboard
 * does not stay open over the comment screen.
 */
package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Comment_Activity;

public final class CommentDismissDialogListener implements DialogInterface.OnClickListener {

    public final Comment_Activity activity;


    public CommentDismissDialogListener(Comment_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.hideKeyboard();
        dialog.cancel();
    }
}
