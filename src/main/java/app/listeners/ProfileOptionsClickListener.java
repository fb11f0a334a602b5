package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertController;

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
        b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(activity);
        String[] items = {activity.getResources().getString(R.string.open_text),
                activity.getResources().getString(R.string.edit_text),
                activity.getResources().getString(R.string.delete_text)};
        AlertController.b_2 params = builder.a;
        params.p = items;
        params.r = new ProfilePhotoDialog(this.activity);
        params.m = true;
        builder.a().show();
    }
}
