/*
 * Receives camera-idle transactions over a binder and records the map's current zoom level on the
 * main activity. Only transaction code 1 is handled, and any other code is declined by returning
 * false. A pending save flag on the activity causes a single write of that zoom to shared
 * preferences.
 */
package app.maps.internal;

import android.content.SharedPreferences;
import android.os.Parcel;

import app.common.binder.BaseStub;

import app.listeners.MainCameraIdleListener;

import app.maps.CameraIdleAdapter;

import tat.example.ildar.seer.Main_Activity;

public abstract class CameraIdleListenerStub extends BaseStub implements CameraIdleListener {

    public CameraIdleListenerStub() {super("com.google.android.gms.maps.internal.IOnCameraIdleListener");}

    @Override public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            // These casts require this stub to be a CameraIdleAdapter whose listener is a
            // MainCameraIdleListener; otherwise a ClassCastException is thrown.
            CameraIdleAdapter adapter = (CameraIdleAdapter) this;
            MainCameraIdleListener mapCallback = (MainCameraIdleListener) adapter.listener;
            Main_Activity activity = mapCallback.activity;
            activity.cameraZoom = activity.googleMap.getCameraPosition().zoom;

            // Store the zoom level once when the flag is set, then clear it.
            if (activity.saveZoomPending) {
                SharedPreferences.Editor editor = activity.prefs.edit();
                // The float zoom is truncated, so a zoom of 14.7 is stored as 14.
                editor.putInt("zoomlevel", (int) activity.cameraZoom);
                editor.apply();
                activity.saveZoomPending = false;
            }

            reply.writeNoException();
            return true;
        }
        return false;
    }
}
