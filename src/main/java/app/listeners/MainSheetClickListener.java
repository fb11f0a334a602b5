package app.listeners;

import android.view.View;

import app.util.AppUtils;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class MainSheetClickListener implements android.view.View.OnClickListener {
    public final Main_Activity activity;

    public MainSheetClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playSound2();
        if (!activity.isAdmin) {
            if (!activity.isFarAway) {
                activity.sendMarkerRequest(activity.markerPosition.latitude, activity.markerPosition.longitude, 0, 1, activity.cameraId);
                activity.bottomSheet.J(5);
            } else {
                AppUtils.showToast(activity, R.string.sheet_distance_not_interact_toast);
            }
        } else {
            AppUtils.showToast(activity, R.string.sheet_stac_not_interact_toast);
        }
    }
}
