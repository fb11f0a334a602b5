package c.c.b.a.h.g;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.binder.ParcelHelper;

/**
 * Stand-in for Play services' com.google.android.gms.internal.maps.zzc (parcel codecs) under its obfuscated
 * name: the project's app.common.binder.ParcelHelper with the obfuscated method names the Maps copy calls.
 */
public final class c_2 extends ParcelHelper {

    /** createParcelable */
    public static <T extends Parcelable> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return createParcelable(parcel, creator);
    }

    /** writeStrongBinder */
    public static void b(Parcel parcel, IInterface value) {
        writeStrongBinder(parcel, value);
    }

    /** writeParcelable */
    public static void c(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }
}
