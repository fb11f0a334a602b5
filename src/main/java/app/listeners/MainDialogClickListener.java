/*
 * Routes a dialog button press to the main activity: a listener built with choice 1 confirms the
 * pending action, and one built with choice 2 cancels it.
 */
package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;
    public final int choice;

    public MainDialogClickListener(final Main_Activity activity, final int choice) {
        this.activity = activity;
        this.choice = choice;
    }

    @Override public void onClick(final DialogInterface dialog, final int id) {
        // The pressed button id is ignored, so the branch depends only on the choice fixed at
        // construction; any other choice value makes the press do nothing.
        if (choice == 1) {
            activity.onActionConfirmed();
        } else if (choice == 2) {
            activity.onActionCancelled();
        }
    }
}
