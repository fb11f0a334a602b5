package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.My_Profile_Activity;

public final class ProfileImageUploadListener implements DialogInterface.OnClickListener {

    public final My_Profile_Activity activity;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        new My_Profile_Activity.UploadSmallImageTask(activity).execute(new Void[0]);
        new My_Profile_Activity.UploadLargeImageTask(activity).execute(new Void[0]);
    }

    public ProfileImageUploadListener(My_Profile_Activity activity) {
        this.activity = activity;
    }
}
