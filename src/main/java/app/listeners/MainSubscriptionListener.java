/*
 * Billing callback that runs when field a of the result is zero. It then queries the activity's
 * billing client for subscription purchases, and if one is found it marks the main activity as
 * subscribed, with ads disabled and premium enabled.
 */
package app.listeners;

import tat.example.ildar.seer.Main_Activity;

public class MainSubscriptionListener implements c.a.a.a.e_2 {
    public final Main_Activity activity;

    public MainSubscriptionListener(final Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final c.a.a.a.f_2 details) {
        if (details.a == 0) {
            try {
                // an active subscription hides the subscribe view and unlocks the paid state
                if (activity.billingClient.d("subs").a != null) {
                    activity.subscribeButton.setVisibility(8);
                    activity.subscribed = true;
                    activity.adsDisabled = true;
                    activity.premiumEnabled = true;
                }
            } catch (NullPointerException e) {
                // A null anywhere in the query chain is recorded as a failed billing query instead
                // of crashing, and the paid flags keep their earlier values.
                activity.billingQueryFailed = true;
            }
        }
    }

    @Override
    public void b() {}
}
