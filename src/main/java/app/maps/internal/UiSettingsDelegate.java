package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

/** Readable twin of Play services' IUiSettingsDelegate (c.c.b.a.j.h.e_2 extends it). */
public interface UiSettingsDelegate extends IInterface {

    void setCompassEnabled(boolean enabled) throws RemoteException;

    void setZoomControlsEnabled(boolean enabled) throws RemoteException;

    void setMyLocationButtonEnabled(boolean enabled) throws RemoteException;
}
