/*
 * Stateless shared dialog button handler that only cancels the dialog, so any cancel listener set
 * on it fires.
 */
package app.listeners;

import android.content.DialogInterface;

public final class EmptyDialogCancelListener implements DialogInterface.OnClickListener {
    public static final EmptyDialogCancelListener instance = new EmptyDialogCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
