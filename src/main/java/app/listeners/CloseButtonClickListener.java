/*
 * Closes the marker sheet. After the click sound it calls removeMarkerCircle, then hides the
 * bottom sheet by setting its behaviour state to STATE_HIDDEN.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import tat.example.ildar.seer.Main_Activity;

/** Крестик шторки: закрыть данные метки. */
public final class CloseButtonClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public CloseButtonClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        activity.removeMarkerCircle();
        activity.bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
