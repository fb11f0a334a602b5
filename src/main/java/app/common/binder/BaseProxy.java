/*
 * Client side of a binder interface. Subclasses take a parcel from obtainAndWriteInterfaceToken,
 * which already holds the interface token, and write their arguments into it. They then pass it to
 * transactAndReadException, which sends it to the remote binder and returns the reply with any
 * remote exception already rethrown. The request parcel is recycled in every case. The reply
 * belongs to the caller, except on failure, where it is recycled before the exception is rethrown.
 */
package app.common.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Readable twin of Play services' binder proxy base (com.google.android.gms.internal.maps.zza, obfuscated
 * c.c.b.a.h.g.a_2, which extends this class): writes the interface token and transacts with the remote binder.
 */
public class BaseProxy implements IInterface {

    private final IBinder remote;
    private final String descriptor;

    protected BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override public IBinder asBinder() {
        return remote;
    }

    protected Parcel obtainAndWriteInterfaceToken() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    protected Parcel transactAndReadException(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    protected void transactAndReadExceptionReturnVoid(int code, Parcel data) throws RemoteException {
        transactAndReadException(code, data).recycle();
    }
}
