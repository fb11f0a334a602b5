/*
 * On confirmation, starts two separate background tasks, one uploading the small image and then
 * one uploading the large image. The listener waits for neither task.
 */
package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

public final class ImageUploadConfirmListener implements DialogInterface.OnClickListener {

    public final Main_Activity activity;

    public ImageUploadConfirmListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Main_Activity.SmallImageUploadTask smallImageTask =
                new Main_Activity.SmallImageUploadTask(activity);
        smallImageTask.execute();

        Main_Activity.LargeImageUploadTask largeImageTask =
                new Main_Activity.LargeImageUploadTask(activity);
        largeImageTask.execute();
    }
}
