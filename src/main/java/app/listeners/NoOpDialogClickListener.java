/*
 * Dialog button handler for the privacy screen whose click method does nothing, leaving the
 * dialog's default close on button press.
 */
package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Privacy_Activity;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public final Privacy_Activity activity;

    public NoOpDialogClickListener(Privacy_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

    }
}
