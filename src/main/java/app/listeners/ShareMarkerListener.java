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
        activity.playSound2();
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.linkPath = String.valueOf(activity.cameraId);
        activity.posTypeText = String.valueOf(activity.cameraType);
        activity.lastAddress = String.valueOf(activity.markerPosition.latitude);
        activity.linkCampaign = String.valueOf(activity.markerPosition.longitude);
        int i = activity.cameraType;
        if (i == 9) {
            activity.shareSuffix = activity.getResources().getString(R.string.share_police_stacion);
        } else if (i < 30) {
            activity.shareSuffix = activity.getResources().getString(R.string.share_stac_radar);
        } else if (i == 30) {
            activity.shareSuffix = activity.getResources().getString(R.string.share_mobil_radar);
        } else if (i == 40 || i == 45) {
            activity.shareSuffix = activity.getResources().getString(R.string.share_police_patrol);
        } else if (i == 50) {
            activity.shareSuffix = activity.getResources().getString(R.string.share_road_accident);
        } else if (i == 60) {
            activity.shareSuffix = activity.getResources().getString(R.string.share_height_control);
        } else if (i == 70) {
            activity.shareSuffix = activity.getResources().getString(R.string.share_road_repair);
        } else if (i == 80) {
            activity.shareSuffix = activity.getResources().getString(R.string.share_txt_marker);
        }
        new Main_Activity.DynamicLinkTask(activity).execute(new Void[0]);
    }
}
