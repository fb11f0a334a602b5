/*
 * Opens a dialog for writing a comment after three checks in order: the marker must not be static,
 * the user must not be far away, and a nickname must be set. If the nickname is missing, an alert
 * appears instead, and its OK button is handled by MainOpenProfileDialogListener. The editor
 * dialog hands its text field to the activity's commentField, and its OK and cancel buttons go to
 * listeners that receive only the activity.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import app.util.AppUtils;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class CommentDialogClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    @Override
    public final void onClick(View v) {
        activity.playClickSound();
        // Static markers are refused with a toast before the distance or nickname checks run.
        if (activity.isStaticMarker) {
            AppUtils.showToast(activity, R.string.sheet_stac_not_interact_toast);
            return;
        }
        if (!activity.isFarAway) {
            // An empty nickname blocks commenting, and no editor is built in that case.
            if (activity.nickname.equals("")) {
                String message = activity.getResources().getString(R.string.alert_request_nickname_text);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.standart_alert_title);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.ok_button_text, new MainOpenProfileDialogListener(activity));
                builder.create().show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View dialogView = View.inflate(activity, R.layout.dialog_sheet_comment, null);
                // This is replaced on every opening, so commentField always points at the text box
                // of the most recently shown editor.
                activity.commentField = dialogView.findViewById(R.id.editcomment);
                builder.setView(dialogView);
                builder.setTitle(R.string.sheet_comments_writer_text);
                builder.setMessage(R.string.sheet_comments_write_dialog);
                builder.setPositiveButton(R.string.ok_button_text, new MainCommentSendDialogListener(activity));
                builder.setNegativeButton(R.string.cancel_button_text, new MainCancelClickListener(activity));
                Dialog dialog = builder.create();
                dialog.show();
                try {
                    if (dialog.getWindow() != null) {
                        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                        params.copyFrom(dialog.getWindow().getAttributes());
                        // Integer division runs first. For example, with heightPixels 1920,
                        // 1920/100 = 19, and 19 * -15 gives a vertical offset of -285 pixels,
                        // about 15% of the height. A null window skips the change.
                        params.y = activity.getResources().getDisplayMetrics().heightPixels / 100 * -15;
                        dialog.getWindow().setAttributes(params);
                    }
                } catch (NullPointerException ignored) {
                }
            }
        } else {
            AppUtils.showToast(activity, R.string.sheet_distance_not_interact_toast);
        }
    }

    public CommentDialogClickListener(Main_Activity activity) {
        this.activity = activity;
    }
}
