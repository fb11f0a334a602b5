package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import tat.example.ildar.seer.My_Profile_Activity;
import tat.example.ildar.seer.Open_Image_Activity;

public final class ProfilePhotoDialog implements DialogInterface.OnClickListener {

    public final My_Profile_Activity profileActivity;


    public ProfilePhotoDialog(My_Profile_Activity profileActivity) {
        this.profileActivity = profileActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        My_Profile_Activity activity = profileActivity;

        switch (which) {
            case 0:
                activity.playClickSound();
                Intent intent = new Intent(activity, Open_Image_Activity.class);
                StringBuilder urlBuilder = new StringBuilder();
                urlBuilder.append(activity.serverUrl);
                urlBuilder.append("images/profile/large/");
                String userId = activity.computeUserId();
                urlBuilder.append(userId);
                urlBuilder.append(".jpg");
                String imageUrl = urlBuilder.toString();
                intent.putExtra("image_url", imageUrl);
                activity.startActivity(intent);
                break;

            case 1:
                activity.playClickSound();
                activity.pickImage();
                break;

            case 2:
                My_Profile_Activity.DeleteImageTask deleteTask =
                        new My_Profile_Activity.DeleteImageTask(activity);
                deleteTask.execute(new Void[0]);
                activity.playClickSound();
                break;
        }
    }
}
