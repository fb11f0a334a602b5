/*
 * OK handler that closes the dialog, brings up Main_Activity and then finishes the profile screen.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.My_Profile_Activity;

/** OK подсказки о рейтинге ("добавить метку сейчас?"): возврат на карту, где добавляются метки. */
public final class RatingConfirmListener implements DialogInterface.OnClickListener {
    public final My_Profile_Activity activity;

    public RatingConfirmListener(My_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.playClickSound();
        dialogInterface.cancel();
        Intent intent = new Intent(activity, Main_Activity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing Main_Activity in the task and removes the
        // screens above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
