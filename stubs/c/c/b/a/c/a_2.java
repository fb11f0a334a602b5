package c.c.b.a.c;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Stand-in for the class R8 merged from Play services' SafeParcelReader (common.internal.safeparcel) and the
 * statics of maps.CameraUpdateFactory and maps.model.BitmapDescriptorFactory (their delegates, which
 * MapsInitializer c.c.b.a.j.c_2 stores here).
 */
public final class a_2 {

    /** CameraUpdateFactory's delegate. */
    public static c.c.b.a.j.h.a_2 i_2;

    /** BitmapDescriptorFactory's delegate. */
    public static c.c.b.a.h.g.d_2 j;

    /** CameraUpdateFactory's delegate getter. */
    public static c.c.b.a.j.h.a_2 B1() {
        if (i_2 == null) throw new NullPointerException("CameraUpdateFactory is not initialized");
        return i_2;
    }

    /** CameraUpdateFactory.newLatLngZoom(LatLng, float) */
    public static c.c.b.a.j.a_2 D(LatLng latLng, float zoom) {
        try {
            return new c.c.b.a.j.a_2(B1().n5(latLng, zoom));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private static int size(Parcel parcel, int header) {
        return (header & 0xffff0000) != 0xffff0000 ? header >>> 16 & 0xffff : parcel.readInt();
    }

    /**
     * Malformed parcels raise IllegalStateException in this stub, whereas Play services'
     * SafeParcelReader throws its own ParseException, a RuntimeException subclass, so code
     * catching that type would miss these failures.
     */
    private static void expect(Parcel parcel, int header, int expected) {
        int size = size(parcel, header);
        if (size != expected) throw new IllegalStateException("Expected size " + expected + " got " + size);
    }

    /** validateObjectHeader: returns the end position of the object. */
    public static int Q(Parcel parcel) {
        int header = parcel.readInt();
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if ((header & 0xffff) != 20293) throw new IllegalStateException("Expected object header. Got 0x" + Integer.toHexString(header));
        int end = start + size;
        if (end < start || end > parcel.dataSize()) throw new IllegalStateException("Size read is invalid start=" + start + " end=" + end);
        return end;
    }

    /** readByte */
    public static byte F(Parcel parcel, int header) {
        expect(parcel, header, 4);
        return (byte) parcel.readInt();
    }

    /** readInt */
    public static int K(Parcel parcel, int header) {
        expect(parcel, header, 4);
        return parcel.readInt();
    }

    /** readFloatObject */
    public static Float I(Parcel parcel, int header) {
        int size = size(parcel, header);
        if (size == 0) return null;
        if (size != 4) throw new IllegalStateException("Expected size 4 got " + size);
        return parcel.readFloat();
    }

    /** createParcelable */
    public static <T extends Parcelable> T j(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) return null;
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(position + size);
        return value;
    }

    /** skipUnknownField */
    public static void O(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + size(parcel, header));
    }

    /** ensureAtEnd */
    public static void q(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) throw new IllegalStateException("Overread allowed size end=" + end);
    }
}
