package app.listeners;

import android.app.Dialog;
import android.view.WindowManager;

import androidx.appcompat.app.AlertController;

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
        Main_Activity activity = this.activity;
        LatLng position = this.position;
        b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(activity);
        builder.e(R.string.marker_create_list_title);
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
        AlertController.b_2 params = builder.a;
        params.p = items;
        params.r = new MarkerTypeSelectListener(activity, position);
        params.m = true;
        Dialog dialog = builder.a();
        dialog.show();
        activity.onMarkerDialogShown();
        try {
            if (dialog.getWindow() != null) {
                WindowManager.LayoutParams params2 = new WindowManager.LayoutParams();
                params2.copyFrom(dialog.getWindow().getAttributes());
                params2.height = activity.getResources().getDisplayMetrics().heightPixels / 100 * 70;
                params2.y = activity.getResources().getDisplayMetrics().heightPixels / 100 * -95;
                dialog.getWindow().setAttributes(params2);
            }
        } catch (NullPointerException ignored) {
        }
    }
}
