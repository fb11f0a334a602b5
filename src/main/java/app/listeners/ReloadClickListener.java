/*
 * Dialog item listener that starts a new ReloadTask for the main activity when the first item is
 * chosen.
 */
package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

public final class ReloadClickListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public ReloadClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        // Only index 0 reloads; any other choice does nothing, not even play the click sound.
        if (which == 0) {
            activity.playClickSound();
            new Main_Activity.ReloadTask(activity).execute();
        }
    }
}
