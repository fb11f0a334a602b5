package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import tat.example.ildar.seer.Message_Activity;
import tat.example.ildar.seer.My_Profile_Activity;

/**
 * OK button of the missing-nickname alert. It plays the sound, sets needReload on the message
 * activity and opens My_Profile_Activity.
 */
public final class NicknameDialogClickListener implements DialogInterface.OnClickListener {
    public final Message_Activity activity;

    public NicknameDialogClickListener(Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.playClickSound();
        // Set before the profile screen starts, so the flag is already in place when the message
        // activity resumes.
        activity.needReload = true;
        activity.startActivity(new Intent(activity, My_Profile_Activity.class));
    }
}
