/*
 * Sends a support message from the dialog: starts CreateUserTask, shows a confirmation toast and
 * closes the dialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import app.util.AppUtils;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.Tech_Activity;

public final class TechSendDialogListener implements DialogInterface.OnClickListener {
    public final Tech_Activity activity;

    public TechSendDialogListener(Tech_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.playClickSound();
        String text = activity.messageInput.getText().toString();
        // Empty input keeps the earlier messageText. The task is started either way, and the toast
        // appears right after execute returns.
        if (AppUtils.textLength(activity.messageInput) > 0) {
            activity.messageText = text;
        }
        new Tech_Activity.CreateUserTask(activity).execute();
        Toast.makeText(activity, R.string.send_support_toast, Toast.LENGTH_LONG).show();
        dialogInterface.cancel();
    }
}
