/*
 * Handles a finished task. If task.c(ApiException.class) returns non-null, it calls
 * checkLocationPermission. If an ApiException with status 6 is thrown, it launches the exception's
 * PendingIntent. That screen's result returns to the activity's onActivityResult under request
 * code 101.
 */
package app.listeners;

import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;

import tat.example.ildar.seer.Main_Activity;

public final class LocationSettingsListener implements c.c.b.a.m.c_2 {
    public final Main_Activity activity;

    @Override
    public final void a(c.c.b.a.m.f_2 task) {
        try {
            if (task.c(ApiException.class) != null) {
                activity.checkLocationPermission();
            }
        } catch (ApiException e) {
            // Status code 6: the settings can be resolved by the user
            if (e.b.g == 6) {
                try {
                    PendingIntent pendingIntent = ((ResolvableApiException) e).b.i;
                    if (pendingIntent != null) {
                        // Zero for the flag and extra-flag arguments leaves the launch intent
                        // unchanged; a null PendingIntent skips the launch.
                        activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 101, null, 0, 0, 0);
                    }
                } catch (IntentSender.SendIntentException | ClassCastException ignored) {
                }
            }
        }
    }

    public LocationSettingsListener(Main_Activity activity) {
        this.activity = activity;
    }
}
