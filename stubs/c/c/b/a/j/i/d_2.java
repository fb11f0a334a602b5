/*
 * Unlike Play services' MapStyleOptions, this is not Parcelable; it only holds the JSON.
 */
package c.c.b.a.j.i;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;

/** Stand-in for Play services' com.google.android.gms.maps.model.MapStyleOptions: the style JSON {@code a}. */
public final class d_2 {

    public final String a;

    public d_2(String json) {
        this.a = json;
    }

    /** loadRawResourceStyle(Context, int) */
    public static d_2 y(Context context, int resourceId) {
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return new d_2(out.toString("UTF-8"));
        } catch (IOException e) {
            throw new Resources.NotFoundException("Failed to read resource " + resourceId + ": " + e);
        }
    }
}
