/*
 * Plays the click sound and flips the main activity's bottom sheet between collapsed and expanded.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import tat.example.ildar.seer.Main_Activity;

public final class SheetToggleClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    @Override
    public final void onClick(View v) {
        activity.playClickSound();
        BottomSheetBehavior behavior = activity.bottomSheet;
        int state = behavior.getState();
        // Any other state, such as dragging, settling or hidden, is left unchanged, so a tap
        // during an animation has no effect.
        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    public SheetToggleClickListener(Main_Activity activity) {
        this.activity = activity;
    }
}
