/*
 * Shows the no-internet alert on the main screen with OK and Cancel handlers, after playing a
 * sound and logging an analytics event.
 */
package app.listeners;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class NoInternetAlertRunnable implements Runnable {

    public final Main_Activity activity;

    public NoInternetAlertRunnable(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Skipped while the activity is finishing, because a dialog cannot be shown for a
        // finishing window.
        if (!activity.isFinishing()) {
            activity.playSound();
            // The flag is set before the dialog is built. MainLocationSetup checks it so the alert
            // is posted only once.
            activity.noInternetAlertShown = true;

            activity.analytics.logEvent("show_network_alert", activity.analyticsParams);

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);

            builder.setTitle(R.string.standart_alert_title);
            String message = activity.getResources().getString(R.string.not_internet_alert);

            builder.setMessage(message);

            builder.setPositiveButton(R.string.ok_button_text, new NoInternetOkListener(activity));
            builder.setNegativeButton(R.string.cancel_button_text, new NoInternetCancelListener(activity));

            builder.create().show();
        }
    }
}
