package app.listeners;

import android.content.DialogInterface;

import app.util.AppUtils;
import tat.example.ildar.seer.Main_Activity;

public final class SpeedDialogConfirm implements DialogInterface.OnClickListener {

    public final Main_Activity mainActivity;
    public final double latitude;
    public final double longitude;
    public final int speed;


    public SpeedDialogConfirm(Main_Activity mainActivity, double latitude, double longitude, int speed) {
        this.mainActivity = mainActivity;
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Main_Activity activity = mainActivity;
        double lat = latitude;
        double lng = longitude;
        int speed = this.speed;

        activity.playClickSound();

        if (AppUtils.textLength(activity.commentEditText) > 0) {
            activity.cityTag = activity.commentEditText.getText().toString();
        } else {
            activity.cityTag = "";
        }

        activity.sendMarkerRequest(lat, lng, speed, 0, 0);
        dialog.cancel();
    }
}
