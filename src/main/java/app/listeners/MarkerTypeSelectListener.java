/*
 * Handles a pick in the new-marker type list. which indexes TYPES, so the list items and the array
 * order must match. Type 80 first opens a text dialog, and its OK listener receives the position
 * and type. Every other type clears pendingText and sends the marker request at once.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

/** Выбор типа новой метки в точке долгого нажатия; для заметки сначала спрашивает текст. */
public final class MarkerTypeSelectListener implements DialogInterface.OnClickListener {
    // типы в порядке списка: патруль, камера, ДТП, весы, ремонт, заметка, пост; последний пункт — отмена
    static final int[] TYPES = {40, 30, 50, 60, 70, 80, 45};

    public final Main_Activity activity;
    public final LatLng position;

    public MarkerTypeSelectListener(Main_Activity activity, LatLng position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.playClickSound();
        dialog.cancel();
        // An index outside TYPES, such as the trailing cancel item at 7, only closes the dialog.
        // Example: which 2 sends type 50.
        if (which < 0 || which >= TYPES.length) {
            return;
        }
        if (TYPES[which] == 80) {
            View dialogView = View.inflate(activity, R.layout.dialog_sheet_comment, null);
            // The edit field is handed to the activity before the dialog is shown.
            activity.commentEditText = dialogView.findViewById(R.id.editcomment);
            new AlertDialog.Builder(activity).setTitle(R.string.marker_mobile_text).setView(dialogView)
                    .setPositiveButton(R.string.ok_button_text,
                            new TextMarkerConfirmListener(activity, position.latitude, position.longitude, 80))
                    .setNegativeButton(R.string.cancel_button_text, new MainCancelClickListener(activity))
                    .create().show();
        } else {
            // Types other than 80 carry no text, so any earlier value is cleared first.
            activity.pendingText = "";
            activity.sendMarkerRequest(position.latitude, position.longitude, TYPES[which], 0, 0);
        }
    }
}
