/*
 * Adds three boolean toggles to the settings delegate type that g_2 holds.
 */
package c.c.b.a.j.h;

import android.os.IInterface;
import android.os.RemoteException;

public interface e_2 extends app.maps.internal.UiSettingsDelegate {
    void Y1(boolean enabled) throws RemoteException;

    void e2(boolean enabled) throws RemoteException;

    void j2(boolean enabled) throws RemoteException;
}
