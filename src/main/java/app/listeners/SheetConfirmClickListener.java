package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.util.AppUtils;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

/**
 * Confirm button of the marker sheet. For a marker that is neither static nor far away, it sends a
 * marker request at that marker's position with 0, 1 and selectedMarkerId, then hides the sheet.
 * Static or far-away markers get a toast instead.
 */
public final class SheetConfirmClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public SheetConfirmClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        // Static is checked first, so a marker that is both static and far away shows the static
        // toast.
        if (!activity.isStaticMarker) {
            if (!activity.isFarAway) {
                activity.sendMarkerRequest(activity.markerPosition.latitude, activity.markerPosition.longitude, 0, 1, activity.selectedMarkerId);
                activity.bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            } else {
                AppUtils.showToast(activity, R.string.sheet_distance_not_interact_toast);
            }
        } else {
            AppUtils.showToast(activity, R.string.sheet_stac_not_interact_toast);
        }
    }
}
