/*
 * Parcelable creator that rebuilds GoogleMapOptions from a parcel of tagged fields. It reads
 * headers up to the end position, picks each field by the low 16 bits of its header, and reads it
 * as a byte, int, float or parcelable. Headers it does not know go to O. After the loop it calls q
 * with the end position, then passes every value to the constructor in id order.
 */
package c.c.b.a.j;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class j implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop reads headers until the data position reaches this end value.
        int end = c.c.b.a.c.a_2.Q(parcel);
        CameraPosition cameraPosition = null;
        Float floatField16 = null;
        Float floatField17 = null;
        LatLngBounds bounds = null;
        // An absent byte field keeps -1, the int field keeps 0, and the float and object fields
        // stay null.
        byte byteField2 = -1;
        byte byteField3 = -1;
        int intField4 = 0;
        byte byteField6 = -1;
        byte byteField7 = -1;
        byte byteField8 = -1;
        byte byteField9 = -1;
        byte byteField10 = -1;
        byte byteField11 = -1;
        byte byteField12 = -1;
        byte byteField14 = -1;
        byte byteField15 = -1;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits pick the field; for example, header 0x00100005 gives id 5,
            // which is read as a CameraPosition. If an id repeats, the last value read wins.
            switch (0xffff & header) {
                case 2:
                    byteField2 = c.c.b.a.c.a_2.F(parcel, header);
                    break;
                case 3:
                    byteField3 = c.c.b.a.c.a_2.F(parcel, header);
                    break;
                case 4:
                    intField4 = c.c.b.a.c.a_2.K(parcel, header);
                    break;
                case 5:
                    cameraPosition = c.c.b.a.c.a_2.j(parcel, header, CameraPosition.CREATOR);
                    break;
                case 6:
                    byteField6 = c.c.b.a.c.a_2.F(parcel, header);
                    break;
                case 7:
                    byteField7 = c.c.b.a.c.a_2.F(parcel, header);
                    break;
                case 8:
                    byteField8 = c.c.b.a.c.a_2.F(parcel, header);
                    break;
                case 9:
                    byteField9 = c.c.b.a.c.a_2.F(parcel, header);
                    break;
                case 10:
                    byteField10 = c.c.b.a.c.a_2.F(parcel, header);
                    break;
                case 11:
                    byteField11 = c.c.b.a.c.a_2.F(parcel, header);
                    break;
                case 12:
                    byteField12 = c.c.b.a.c.a_2.F(parcel, header);
                    break;
                case 14:
                    byteField14 = c.c.b.a.c.a_2.F(parcel, header);
                    break;
                case 15:
                    byteField15 = c.c.b.a.c.a_2.F(parcel, header);
                    break;
                case 16:
                    floatField16 = c.c.b.a.c.a_2.I(parcel, header);
                    break;
                case 17:
                    floatField17 = c.c.b.a.c.a_2.I(parcel, header);
                    break;
                case 18:
                    bounds = c.c.b.a.c.a_2.j(parcel, header, LatLngBounds.CREATOR);
                    break;
                default:
                    // Any id without a case, such as 1, 13 or anything above 18, passes its header
                    // to O instead of a typed reader.
                    c.c.b.a.c.a_2.O(parcel, header);
            }
        }

        c.c.b.a.c.a_2.q(parcel, end);
        // Arguments run in id order from 2 to 18, with no value for id 13.
        return new GoogleMapOptions(byteField2, byteField3, intField4, cameraPosition, byteField6, byteField7, byteField8,
                byteField9, byteField10, byteField11, byteField12, byteField14, byteField15, floatField16, floatField17, bounds);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of GoogleMapOptions, the type that createFromParcel returns.
        return new GoogleMapOptions[size];
    }

}
