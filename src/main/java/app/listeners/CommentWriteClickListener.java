/*
 * Opens the comment-writing dialog, or, when the user has no nickname yet, an alert whose OK
 * button hands off to CommentProfileDialogListener. The write dialog inflates
 * dialog_sheet_comment, exposes its input field through activity.commentInput, and wires OK and
 * Cancel to CommentSendDialogListener and CommentDismissDialogListener.
 */
package app.listeners;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.Comment_Activity;
import tat.example.ildar.seer.R;

public final class CommentWriteClickListener implements View.OnClickListener {
    public final Comment_Activity activity;

    public CommentWriteClickListener(Comment_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // An empty nickname blocks commenting: the alert is shown without the click sound and the
        // method returns early.
        if (activity.nickname.equals("")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.standart_alert_title);
            builder.setMessage(activity.getResources().getString(R.string.alert_request_nickname_text));
            builder.setPositiveButton(R.string.ok_button_text, new CommentProfileDialogListener(activity));
            builder.create().show();
            return;
        }
        activity.playClickSound();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = View.inflate(activity, R.layout.dialog_sheet_comment, null);
        // This is replaced on every click, so commentInput always points at the field of the
        // newest dialog.
        activity.commentInput = dialogView.findViewById(R.id.editcomment);
        builder.setView(dialogView);
        builder.setMessage(R.string.chat_write_message);
        builder.setPositiveButton(R.string.ok_button_text, new CommentSendDialogListener(activity));
        builder.setNegativeButton(R.string.cancel_button_text, new CommentDismissDialogListener(activity));
        Dialog dialog = builder.create();
        dialog.show();
        // The offset is applied after show(). Integer division makes it (heightPixels / 100) *
        // -15, so a 1920 px screen gives 19 * -15 = -285. A NullPointerException leaves the dialog
        // where it was.
        try {
            if (dialog.getWindow() != null) {
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                layoutParams.y = (metrics.heightPixels / 100) * -15;
                dialog.getWindow().setAttributes(layoutParams);
            }
        } catch (NullPointerException e) {
            // ignore
        }
    }
}
