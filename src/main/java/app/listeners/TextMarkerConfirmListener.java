/*
 * Confirms adding a text marker at the given coordinates and of the given type. It reads the
 * comment field into pendingText, sends the marker request, and closes the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import app.util.AppUtils;
import tat.example.ildar.seer.Main_Activity;

public final class TextMarkerConfirmListener implements DialogInterface.OnClickListener {

    public final Main_Activity activity;
    public final double latitude;
    public final double longitude;
    public final int type;

    public TextMarkerConfirmListener(Main_Activity activity, double latitude, double longitude, int type) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.playClickSound();

        // An empty field sets pendingText to "" instead of leaving an earlier text, so a previous
        // note is not kept for this marker.
        if (AppUtils.textLength(activity.commentEditText) > 0) {
            activity.pendingText = activity.commentEditText.getText().toString();
        } else {
            activity.pendingText = "";
        }

        // The coordinates and type come from the constructor, while both trailing arguments are
        // always 0 here.
        activity.sendMarkerRequest(latitude, longitude, type, 0, 0);
        dialog.cancel();
    }
}
