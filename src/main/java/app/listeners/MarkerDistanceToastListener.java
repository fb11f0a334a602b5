/*
 * Click handler that shows the toast_distance_for_marker message through AppUtils.showToast and
 * does nothing else; it plays no click sound and logs nothing.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class MarkerDistanceToastListener implements View.OnClickListener {
    public final Main_Activity activity;

    public MarkerDistanceToastListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.showToast(activity, R.string.toast_distance_for_marker);
    }
}
