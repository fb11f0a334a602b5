/*
 * Shows the message as a long toast centred on screen, cancelling any earlier infoToast first, and
 * then clears pendingToast.
 */
package app.listeners;

import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import tat.example.ildar.seer.Main_Activity;

public final class ToastMessageTask implements Runnable {
    public final Main_Activity activity;
    public final String message;

    @Override
    public final void run() {
        try {
            // A finishing activity gets no toast and pendingToast keeps its value. A
            // BadTokenException thrown while showing also skips the clearing.
            if (activity.isFinishing()) return;
            if (activity.infoToast != null) {
                activity.infoToast.cancel();
            }
            activity.infoToast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
            activity.infoToast.setGravity(Gravity.CENTER, 0, 0);
            activity.infoToast.show();
            activity.pendingToast = "";
        } catch (WindowManager.BadTokenException e) {
        }
    }

    public ToastMessageTask(Main_Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }
}
