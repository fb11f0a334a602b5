/*
 * Avatar tap on the own-profile screen: with avatarState 0 it goes straight to pickImage;
 * otherwise it offers open, edit and delete options.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.My_Profile_Activity;
import tat.example.ildar.seer.R;

public final class ProfileOptionsClickListener implements View.OnClickListener {
    public final My_Profile_Activity activity;

    public ProfileOptionsClickListener(My_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        if (activity.avatarState == 0) {
            activity.pickImage();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The item order fixes the index ProfilePhotoOptionListener receives: 0 for open, 1 for
        // edit, 2 for delete. Reordering this array changes the index each option delivers.
        String[] items = {activity.getResources().getString(R.string.open_text),
                activity.getResources().getString(R.string.edit_text),
                activity.getResources().getString(R.string.delete_text)};
        builder.setItems(items, new ProfilePhotoOptionListener(activity));
        builder.setCancelable(true);
        builder.create().show();
    }
}
