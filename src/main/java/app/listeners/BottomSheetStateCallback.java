package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import tat.example.ildar.seer.Main_Activity;

public class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final Main_Activity mainActivity;


    public BottomSheetStateCallback(Main_Activity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onSlide(View view, float slideOffset) {
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == 5) {
            Main_Activity activity = mainActivity;
            int type = Main_Activity.IMAGE_REQUEST_CODE;

            activity.finishPendingRequest();
            Main_Activity.clearAllInfo(mainActivity);
            if (mainActivity.imageUploaded) {
                Main_Activity.LoadMarkersTask task = new Main_Activity.LoadMarkersTask(mainActivity);
                Double[] doubles = new Double[2];

                doubles[0] = Double.valueOf(mainActivity.currentLat);
                doubles[1] = Double.valueOf(mainActivity.currentLng);

                task.execute(doubles);
                mainActivity.imageUploaded = false;
            }
        }
    }
}
