/*
 * Dialog confirm handler that starts two upload tasks for My_Profile_Activity, the small image
 * first and then the large one. The second is started as soon as the first one's execute()
 * returns.
 */
package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.My_Profile_Activity;

public final class ProfileImageUploadListener implements DialogInterface.OnClickListener {

    public final My_Profile_Activity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        new My_Profile_Activity.UploadSmallImageTask(activity).execute();
        new My_Profile_Activity.UploadLargeImageTask(activity).execute();
    }

    public ProfileImageUploadListener(My_Profile_Activity activity) {
        this.activity = activity;
    }
}
