/*
 * Send button of the comment dialog: copies the typed comment into pendingText, starts a
 * CommentTask, shows the sent toast on the UI thread and cancels the dialog.
 */
package app.listeners;

import app.util.AppUtils;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class MainCommentSendDialogListener implements DialogInterface.OnClickListener {

    public final Main_Activity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.playClickSound();
        String text = activity.commentField.getText().toString();
        // pendingText is only overwritten when the field is non-empty; an empty field leaves
        // whatever it held before.
        if (AppUtils.textLength(activity.commentField) > 0) {
            activity.pendingText = text;
        }
        // The task is started even when the field is empty.
        new Main_Activity.CommentTask(activity).execute();
        activity.showOnUiThread(activity.getResources().getString(R.string.sheet_comments_send_toast));
        dialog.cancel();
    }

    public MainCommentSendDialogListener(Main_Activity activity) {
        this.activity = activity;
    }
}
