package c.c.b.a.h.g;

import android.os.Parcel;
import android.os.RemoteException;

import app.common.binder.BaseStub;

/**
 * Stand-in for Play services' com.google.android.gms.internal.maps.zzb (binder stub base) under its obfuscated
 * name: the project's app.common.binder.BaseStub whose dispatchTransaction is called Z in the Maps copy.
 */
public abstract class b_2 extends BaseStub {

    protected b_2(String descriptor) {
        super(descriptor);
    }

    @Override public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return Z(code, data, reply, flags);
    }

    public abstract boolean Z(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
