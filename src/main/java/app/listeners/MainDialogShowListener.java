/*
 * OnShowListener tied to a Main_Activity whose onShow is empty, so attaching it to a dialog
 * changes nothing when the dialog is shown.
 */
package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

public final class MainDialogShowListener implements DialogInterface.OnShowListener {
    public final Main_Activity activity;

    public MainDialogShowListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
    }
}
