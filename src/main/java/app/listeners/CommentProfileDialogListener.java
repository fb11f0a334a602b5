/*
 * Dialog button handler for Comment_Activity. It plays the click sound, sets profileOpened and
 * then launches My_Profile_Activity, whichever button fired it. The flag is already true by the
 * time the launch starts.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import tat.example.ildar.seer.Comment_Activity;
import tat.example.ildar.seer.My_Profile_Activity;

public final class CommentProfileDialogListener implements DialogInterface.OnClickListener {

    public final Comment_Activity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.playClickSound();
        activity.profileOpened = true;
        activity.startActivity(new Intent(activity, My_Profile_Activity.class));
    }

    public CommentProfileDialogListener(Comment_Activity activity) {
        this.activity = activity;
    }
}
