/*
 * Reacts to the bottom sheet being hidden. It notifies the activity and clears the info shown, and
 * after an image upload it reloads markers around the current position.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import tat.example.ildar.seer.Main_Activity;

public class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final Main_Activity activity;

    public BottomSheetStateCallback(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlide(View view, float slideOffset) {
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            activity.onSheetHidden();
            Main_Activity.clearAllInfo(activity);
            // imageUploaded is cleared right after the task starts, so each upload triggers one
            // reload. Other sheet states are ignored.
            if (activity.imageUploaded) {
                new Main_Activity.LoadMarkersTask(activity).execute(activity.currentLat, activity.currentLng);
                activity.imageUploaded = false;
            }
        }
    }
}
