/*
 * Plays the click sound on every click, and opens the viewed user's large profile picture in
 * Open_Image_Activity only when avatarFlag is non-zero.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.Other_Profile_Activity;

public final class ProfileImageClickListener implements View.OnClickListener {
    public final Other_Profile_Activity activity;

    @Override
    public final void onClick(View v) {
        activity.playClickSound();
        if (activity.avatarFlag != 0) {
            Intent intent = new Intent(activity, Open_Image_Activity.class);
            // Plain concatenation: userId 7 gives serverUrl + "images/profile/large/7.jpg", so
            // serverUrl needs its trailing slash.
            intent.putExtra("image_url", activity.serverUrl + "images/profile/large/" + activity.userId + ".jpg");
            activity.startActivity(intent);
        }
    }

    public ProfileImageClickListener(Other_Profile_Activity activity) {
        this.activity = activity;
    }
}
