/*
 * Click handler that shows the toast_you_speed string as a toast on the main screen. It plays no
 * sound and changes no state.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class ShowSpeedToastClick implements View.OnClickListener {

    public final Main_Activity activity;

    public ShowSpeedToastClick(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.showToast(activity, R.string.toast_you_speed);
    }
}
