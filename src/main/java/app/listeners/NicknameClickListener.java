/*
 * Opens a single-line text dialog for a new nickname on the profile screen; its field is kept on
 * the activity, which is also handed to the OK listener.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.My_Profile_Activity;
import tat.example.ildar.seer.R;

/** Нажатие на ник: диалог ввода нового ника, OK — ProfileNameConfirm (ChangeNameTask). */
public final class NicknameClickListener implements View.OnClickListener {
    public final My_Profile_Activity activity;

    public NicknameClickListener(My_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        // Each tap makes a new EditText and stores it in nameInput, replacing the field of any
        // earlier dialog.
        activity.nameInput = new EditText(activity);
        activity.nameInput.setSingleLine(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.create_nickname_text);
        builder.setView(activity.nameInput);
        builder.setPositiveButton(R.string.ok_button_text, new ProfileNameConfirm(activity));
        // Cancel reuses one shared listener instance instead of making a new one per dialog.
        builder.setNegativeButton(R.string.cancel_button_text, DismissDialogListener.instance);
        builder.create().show();
    }
}
