/*
 * Applies the name typed into the profile dialog, starts the name-change task and closes the
 * dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import app.util.AppUtils;
import tat.example.ildar.seer.My_Profile_Activity;
import tat.example.ildar.seer.R;

public final class ProfileNameConfirm implements DialogInterface.OnClickListener {

    public final My_Profile_Activity activity;

    public ProfileNameConfirm(My_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.playClickSound();

        // The typed name is used only when it is non-empty and is neither the anonymous label nor
        // "0". Otherwise userName keeps its old value, ChangeNameTask still runs, and the dialog
        // still closes.
        if (AppUtils.textLength(activity.nameInput) > 0) {
            String newName = activity.nameInput.getText().toString();
            boolean isInvalid = newName.equals(activity.getResources().getString(R.string.anonim_text));

            if (!isInvalid && !newName.equals("0")) {
                activity.userName = newName;
            }
        }

        new My_Profile_Activity.ChangeNameTask(activity).execute();

        dialog.cancel();
    }
}
