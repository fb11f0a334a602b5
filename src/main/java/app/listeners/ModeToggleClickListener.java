/*
 * Cycles the alert distance through 250, 500 and 1000 on each click, updating the mode button
 * image and queuing a toast. It plays the click sound and logs an analytics event first.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class ModeToggleClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public ModeToggleClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        activity.analytics.logEvent("press_rezhim_button", activity.analyticsParams);

        // The order is 250 to 500 to 1000 and back to 250; for example, 500 becomes 1000. Any
        // other value is left unchanged, so showPendingToast shows whatever pendingToast already
        // held.
        switch (this.activity.alertDistance) {
            case 500:
                this.activity.modeButton.setBackgroundResource(R.drawable.rezhim_3);
                this.activity.alertDistance = 1000;
                this.activity.pendingToast = this.activity.getResources().getString(R.string.rezhim_higway_toast);
                break;
            case 250:
                this.activity.modeButton.setBackgroundResource(R.drawable.rezhim_2);
                this.activity.alertDistance = 500;
                this.activity.pendingToast = this.activity.getResources().getString(R.string.rezhim_street_2_toast);
                break;
            case 1000:
                this.activity.modeButton.setBackgroundResource(R.drawable.rezhim_1);
                this.activity.alertDistance = 250;
                this.activity.pendingToast = this.activity.getResources().getString(R.string.rezhim_street_1_toast);
                break;
            default:
                break;
        }

        activity.showPendingToast();
    }
}
