/*
 * Handles the profile photo menu. Item 0 opens the large profile image in the image viewer, item 1
 * picks a new image, and item 2 starts deleting the current image.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import tat.example.ildar.seer.My_Profile_Activity;
import tat.example.ildar.seer.Open_Image_Activity;

public final class ProfilePhotoOptionListener implements DialogInterface.OnClickListener {

    public final My_Profile_Activity activity;

    public ProfilePhotoOptionListener(My_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                activity.playClickSound();
                Intent intent = new Intent(activity, Open_Image_Activity.class);
                // The URL is serverUrl followed by images/profile/large/, the user id and .jpg, so
                // it relies on serverUrl ending with a slash.
                intent.putExtra("image_url", activity.serverUrl + "images/profile/large/" + activity.computeUserId() + ".jpg");
                activity.startActivity(intent);
                break;

            case 1:
                activity.playClickSound();
                activity.pickImage();
                break;

            case 2:
                // Any other index does nothing. In case 2 the delete task starts before the click
                // sound plays.
                new My_Profile_Activity.DeleteImageTask(activity).execute();
                activity.playClickSound();
                break;
        }
    }
}
