/*
 * Starts sharing the selected marker. It logs the event, shows the progress bar, copies the
 * marker's id, type and coordinates into string fields, picks a share text by type, and runs
 * DynamicLinkTask. markerPosition must be non-null.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class ShareMarkerListener implements View.OnClickListener {
    public final Main_Activity activity;

    public ShareMarkerListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.analytics.logEvent("share_marker", activity.analyticsParams);
        activity.playClickSound();
        activity.progressBar.setVisibility(View.VISIBLE);
        // Values are converted with String.valueOf, so a latitude of 45.5 is stored as "45.5".
        activity.shareMarkerId = String.valueOf(activity.selectedMarkerId);
        activity.shareMarkerType = String.valueOf(activity.selectedMarkerType);
        activity.shareLat = String.valueOf(activity.markerPosition.latitude);
        activity.shareLon = String.valueOf(activity.markerPosition.longitude);
        // Order matters: type 9 is tested before type < 30, so 9 gets share_police_stacion while 5
        // gets share_stac_radar; 40 and 45 share one text.
        int type = activity.selectedMarkerType;
        if (type == 9) {
            activity.shareText = activity.getResources().getString(R.string.share_police_stacion);
        } else if (type < 30) {
            activity.shareText = activity.getResources().getString(R.string.share_stac_radar);
        } else if (type == 30) {
            activity.shareText = activity.getResources().getString(R.string.share_mobil_radar);
        } else if (type == 40 || type == 45) {
            activity.shareText = activity.getResources().getString(R.string.share_police_patrol);
        } else if (type == 50) {
            activity.shareText = activity.getResources().getString(R.string.share_road_accident);
        } else if (type == 60) {
            activity.shareText = activity.getResources().getString(R.string.share_height_control);
        } else if (type == 70) {
            activity.shareText = activity.getResources().getString(R.string.share_road_repair);
        } else if (type == 80) {
            activity.shareText = activity.getResources().getString(R.string.share_txt_marker);
        }
        // This runs for every type; a type that matches no branch, such as 35, keeps the previous
        // shareText.
        new Main_Activity.DynamicLinkTask(activity).execute();
    }
}
