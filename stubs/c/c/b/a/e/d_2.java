package c.c.b.a.e;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import app.wrapper.ObjectWrapper;

/**
 * Stand-in for Play services' com.google.android.gms.dynamic.ObjectWrapper (IObjectWrapper.Stub): wraps any
 * object as a local Binder, so it can travel through the map binder interfaces in-process.
 */
public final class d_2 extends Binder implements ObjectWrapper {

    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    public final Object wrapped;

    public d_2(Object wrapped) {
        this.wrapped = wrapped;
        attachInterface(this, DESCRIPTOR);
    }

    public static ObjectWrapper wrap(Object object) {
        return new d_2(object);
    }

    /** ObjectWrapper.unwrap(IObjectWrapper). */
    public static Object B0(b_2 wrapper) {
        return wrapper == null ? null : ((d_2) wrapper.asBinder()).wrapped;
    }

    /** IObjectWrapper.Stub.asInterface(IBinder): in-process every wrapper binder is local. */
    public static ObjectWrapper asInterface(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return (ObjectWrapper) local;
    }

    @Override public IBinder asBinder() {
        return this;
    }
}
