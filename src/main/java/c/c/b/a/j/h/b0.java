/*
 * Binder stub for the camera-move-started event. On code 1 it reads an int reason and updates the
 * owning activity, reached through c.c.b.a.j.m and MainCameraMoveListener. It then stores the
 * rounded camera target. When that target lies more than 35000 from the last saved point, it runs
 * both location tasks if auto refresh allows and saves the new point.
 */
package c.c.b.a.j.h;

import android.os.Parcel;

import app.listeners.MainCameraMoveListener;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public abstract class b0 extends c.c.b.a.h.g.b_2
        implements a0 {
    /**
     * Any code other than 1 returns false and goes unhandled. For code 1 the reply is always
     * written without an error, even when a NullPointerException cuts the update short.
     */
    @Override
    public final boolean Z(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) return false;
        int reason = data.readInt();
        // These casts sit outside the try, so a listener of another type throws ClassCastException
        // to the caller.
        Main_Activity activity = ((MainCameraMoveListener) ((c.c.b.a.j.m) this).b).activity;

        try {
            // a move with reason 1 switches location following off
            if (reason == 1 && activity.locationMode != 1) {
                // The locationMode check makes this block run once per switch, not on every later
                // move with reason 1.
                activity.cameraMovedByUser = true;
                activity.locationMode = 1;
                activity.locationButton.setBackgroundResource(R.drawable.location_disable);
                activity.followingLocation = false;
                activity.followUpdates = 0;
            }
            // After a reset the count is 1, so the next move that is far enough sends requests.
            if (activity.resetRequestCount) {
                activity.resetRequestCount = false;
                activity.requestCount = 1;
            }
            // camera target rounded to five decimal places
            activity.cameraLatitude = Math.round(activity.googleMap.getCameraPosition().target.latitude * 100000.0) / 100000.0;
            // Example: 49.1234567 times 100000 is 4912345.67, which rounds to 4912346 and divides
            // back to 49.12346.
            double longitude = Math.round(activity.googleMap.getCameraPosition().target.longitude * 100000.0) / 100000.0;
            activity.cameraLongitude = longitude;
            // A saved latitude of 0.0 counts as no point yet; the first move stores the target, so
            // its distance comes out as 0.
            if (activity.lastLatitude == 0.0) {
                activity.lastLatitude = activity.cameraLatitude;
                activity.lastLongitude = longitude;
            }
            // new requests only once the distance to the last point exceeds 35000
            if ((activity.distanceFromLast = activity.distanceBetween(activity.cameraLatitude, longitude,
                    activity.lastLatitude, activity.lastLongitude)) > 35000) {
                if (activity.autoRefresh) {
                    // A count of 0 or less skips this move's tasks, but the increment below lets a
                    // later move reach them.
                    if (activity.requestCount > 0) {
                        new Main_Activity.LocationRequestTask(activity).execute(
                                new Double[]{Double.valueOf(activity.cameraLatitude), Double.valueOf(activity.cameraLongitude)});
                        new Main_Activity.LocationInfoTask(activity).execute(
                                new Double[]{Double.valueOf(activity.cameraLatitude), Double.valueOf(activity.cameraLongitude)});
                    }
                    activity.requestCount++;
                }
                // The saved point moves only here, so smaller moves are all measured from the same
                // point until one passes 35000, whether or not auto refresh is on.
                activity.lastLatitude = activity.cameraLatitude;
                activity.lastLongitude = activity.cameraLongitude;
            }
        } catch (NullPointerException e) {
            // the remaining updates are skipped
        }

        reply.writeNoException();
        return true;
    }

    /**
     * Passes this stub's interface descriptor to the base class.
     */
    public b0() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
    }
}
