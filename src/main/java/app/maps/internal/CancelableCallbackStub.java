/*
 * Handles cancelable-callback transactions for camera moves by clearing the activity's
 * camera-moving flag. Codes 1 and 2 both do this. Any other code is declined by returning false,
 * and no reply is written.
 */
package app.maps.internal;

import android.os.Parcel;

import app.common.binder.BaseStub;
import app.maps.GoogleMapWrapper;

import tat.example.ildar.seer.Main_Activity.CancelCallback;

public abstract class CancelableCallbackStub extends BaseStub implements CallbackBinder {

    public CancelableCallbackStub() {super("com.google.android.gms.maps.internal.ICancelableCallback");}

    // Both transaction codes clear the activity's camera-moving flag.
    @Override public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            // This stub must be a CancelableCallbackHolder whose listener is a CancelCallback, and
            // outer holds the flag being reset.
            CancelCallback listener = (CancelCallback) ((GoogleMapWrapper.CancelableCallbackHolder) this).listener;
            listener.outer.cameraMoving = false;
        } else if (code == 2) {
            CancelCallback listener = (CancelCallback) ((GoogleMapWrapper.CancelableCallbackHolder) this).listener;
            listener.outer.cameraMoving = false;
        } else return false;

        reply.writeNoException();
        return true;
    }
}
