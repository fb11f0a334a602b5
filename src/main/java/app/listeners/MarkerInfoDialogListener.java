/*
 * Shows a dialog built from the dialog_marker_info layout with the selected marker's id and its
 * coordinates. Its one positive button is handled by MainSpeedDialogListener.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class MarkerInfoDialogListener implements View.OnClickListener {
    public final Main_Activity activity;

    public MarkerInfoDialogListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        View dialogView = View.inflate(activity, R.layout.dialog_marker_info, null);
        TextView markerId = dialogView.findViewById(R.id.markerInfoPosId);
        TextView markerLatLon = dialogView.findViewById(R.id.markerInfoLatLon);
        markerId.setText(new StringBuilder("Id: ").append(activity.selectedMarkerId).toString());
        // markerPosition is dereferenced and must be non-null. Latitude and longitude are joined
        // by a single space.
        markerLatLon.setText(activity.markerPosition.latitude + " " + activity.markerPosition.longitude);
        builder.setView(dialogView);
        builder.setPositiveButton(R.string.marker_del_speed_negative, new MainSpeedDialogListener(activity));
        // A new builder and view are created on every click.
        builder.create().show();
    }
}
