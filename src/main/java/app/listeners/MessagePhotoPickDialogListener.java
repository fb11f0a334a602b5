/*
 * Dialog handler that saves any typed text into messageText and closes the dialog. It then either
 * requests storage permissions or opens the system image picker. The picker result comes back to
 * the activity with request code 10, and a permission answer comes back with code 808.
 */
package app.listeners;

import app.util.AppUtils;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import tat.example.ildar.seer.Message_Activity;

public final class MessagePhotoPickDialogListener implements DialogInterface.OnClickListener {

    public final Message_Activity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String text = activity.messageInput.getText().toString();
        // messageText is only overwritten when the input is non-empty, so an empty field keeps its
        // earlier value.
        if (AppUtils.textLength(activity.messageInput) > 0) {
            activity.messageText = text;
        }
        dialogInterface.cancel();
        // Permissions are requested only when both read and write are missing; holding either one
        // goes straight to the picker.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // No request is made while the activity is finishing, and the picker is never opened
            // on this path.
            if (!activity.isFinishing()) {
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 808);
            }
            return;
        }
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        activity.startActivityForResult(intent, 10);
    }

    public MessagePhotoPickDialogListener(Message_Activity activity) {
        this.activity = activity;
    }
}
