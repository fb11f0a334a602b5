package c.c.b.a.h.g;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.common.binder.BaseProxy;

/**
 * Stand-in for Play services' com.google.android.gms.internal.maps.zza (binder proxy base) under its obfuscated
 * name: the project's app.common.binder.BaseProxy, with the obfuscated method names the Maps copy calls.
 */
public class a_2 extends BaseProxy {

    protected a_2(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    /** obtainAndWriteInterfaceToken() */
    protected final Parcel Z() {
        return obtainAndWriteInterfaceToken();
    }

    /** transactAndReadException(code, data) */
    protected final Parcel q0(int code, Parcel data) throws RemoteException {
        return transactAndReadException(code, data);
    }
}
