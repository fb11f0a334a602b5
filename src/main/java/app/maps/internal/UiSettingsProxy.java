/*
 * Proxy that sends map UI setting changes to a remote delegate. Each setting uses one binder
 * transaction, which carries a single flag after the interface token.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.common.binder.BaseProxy;

public final class UiSettingsProxy extends BaseProxy implements UiSettingsDelegate {

    public UiSettingsProxy(IBinder remote) {super(remote, "com.google.android.gms.maps.internal.IUiSettingsDelegate");}

    // Booleans are sent across the binder as an int (1 or 0).
    @Override public final void setCompassEnabled(boolean enabled) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        data.writeInt(enabled ? 1 : 0);
        // The compass uses code 3, zoom controls use 2 and the location button uses 18. Changing a
        // code sends the flag to a different remote setting.
        this.transactAndReadExceptionReturnVoid(3, data);
    }

    @Override public final void setZoomControlsEnabled(boolean enabled) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        // For example, enabled = true writes 1 before the transaction is sent with code 2.
        data.writeInt(enabled ? 1 : 0);
        this.transactAndReadExceptionReturnVoid(2, data);
    }

    @Override public final void setMyLocationButtonEnabled(boolean enabled) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        data.writeInt(enabled ? 1 : 0);
        this.transactAndReadExceptionReturnVoid(18, data);
    }
}
