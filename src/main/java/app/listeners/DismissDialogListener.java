package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.My_Profile_Activity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public static final DismissDialogListener instance = new DismissDialogListener();


    public DismissDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int placeholder = My_Profile_Activity.DEFAULT_INT;
        dialog.cancel();
    }
}
