/*
 * Close button for Open_Image_Activity: plays the click sound and then finishes the activity.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Open_Image_Activity;

public final class OpenImageCloseListener implements View.OnClickListener {

    public final Open_Image_Activity activity;

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        activity.finish();
    }

    public OpenImageCloseListener(Open_Image_Activity activity) {
        this.activity = activity;
    }
}
