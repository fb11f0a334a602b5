/*
 * Shows a list dialog with seven marker types plus a final cancel entry. The tapped index and the
 * given LatLng go to MarkerTypeSelectListener. After showing the dialog, it calls
 * onMarkerDialogShown on the activity and then changes the window's height and vertical offset.
 */
package app.listeners;

import android.app.Dialog;
import android.view.WindowManager;

import com.google.android.gms.maps.model.LatLng;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class MarkerTypeDialogTask implements Runnable {
    public final Main_Activity activity;
    public final LatLng position;

    public MarkerTypeDialogTask(Main_Activity activity, LatLng position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        builder.setTitle(R.string.marker_create_list_title);
        // The order fixes the indices the item listener receives, from 0 to 7, where 7 is the
        // cancel entry.
        String[] items = {
                activity.getResources().getString(R.string.marker_mobile_dps),
                activity.getResources().getString(R.string.marker_mobile_camera),
                activity.getResources().getString(R.string.marker_mobile_dtp),
                activity.getResources().getString(R.string.marker_mobile_vesi),
                activity.getResources().getString(R.string.marker_mobile_remont),
                activity.getResources().getString(R.string.marker_mobile_text),
                activity.getResources().getString(R.string.marker_mobile_zona),
                activity.getResources().getString(R.string.cancel_button_text)
        };
        builder.setItems(items, new MarkerTypeSelectListener(activity, position));
        // The back key can dismiss the list without a type being picked.
        builder.setCancelable(true);
        Dialog dialog = builder.create();
        dialog.show();
        activity.onMarkerDialogShown();
        try {
            if (dialog.getWindow() != null) {
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(dialog.getWindow().getAttributes());
                // Integer division runs before multiplying. On a 2000-pixel-tall screen, 2000/100
                // = 20, so the height is 20 * 70 = 1400 and the y offset is 20 * -95 = -1900.
                params.height = activity.getResources().getDisplayMetrics().heightPixels / 100 * 70;
                params.y = activity.getResources().getDisplayMetrics().heightPixels / 100 * -95;
                dialog.getWindow().setAttributes(params);
            }
        } catch (NullPointerException ignored) {
        }
    }
}
