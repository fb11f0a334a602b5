/*
 * Opens the support message dialog on the technical support screen. The dialog holds a text field,
 * with OK handled by TechSendDialogListener and Cancel by TechDismissListener.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.Tech_Activity;

public final class TechSupportDialogOpener implements View.OnClickListener {

    public final Tech_Activity activity;

    public TechSupportDialogOpener(Tech_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.playClickSound();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // Each click inflates a fresh layout and replaces activity.messageInput with its text
        // field, so the activity always refers to the field in the newest dialog.
        View layout = View.inflate(activity, R.layout.dialog_tech_support, null);
        activity.messageInput = layout.findViewById(R.id.edittexpodderzhka);

        builder.setView(layout);

        builder.setTitle(R.string.send_support_title);
        builder.setMessage(R.string.send_support_message);

        builder.setPositiveButton(R.string.ok_button_text, new TechSendDialogListener(activity));
        builder.setNegativeButton(R.string.cancel_button_text, new TechDismissListener(activity));

        builder.create().show();
    }
}
