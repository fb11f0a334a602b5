package tat.example.ildar.seer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.maps.internal.MapDelegate;

import org.json.JSONArray;
import org.junit.After;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.SeerServer;
import server.Users;

/** Shared steps of the map-screen tests: open the screen, feed GPS fixes, put markers on the server. */
public abstract class MapTest extends SeerTest {

    protected Main_Activity activity;

    /** The shared user store is static: leave it as found for the other screens' tests. */
    @After
    public void forgetUsers() {
        Users.names.clear();
        Users.counts.clear();
        Users.lastThanks.clear();
    }

    protected Main_Activity open(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before launch so the screen requests location updates without asking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Robolectric's media player needs info for each source; here every source lasts 500 ms
        // with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        activity = launch(Main_Activity.class, intent);
        // Fixes sent before the map and location updates are ready would be missed.
        waitUntil(() -> activity.googleMap != null && activity.locationUpdatesRequested);
        // The shadow sound pool reports a load only when told to.
        shadowOf(activity.soundPool).notifyResourceLoaded(R.raw.click, true);
        return activity;
    }

    protected Main_Activity open() {
        return open(new Intent(RuntimeEnvironment.getApplication(), Main_Activity.class));
    }

    protected MapDelegate map() {
        return (MapDelegate) activity.googleMap.a;
    }

    /** A GPS fix at (lat, lon) moving at speed m/s. */
    protected void fix(double lat, double lon, float speed) {
        // Moves the clock 2 s ahead on each call, so every fix is newer than the one before.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 2000);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setSpeed(speed);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
        idle();
    }

    /** A marker of that type stored on the server by another driver; answers its id. */
    protected String seed(int type, double lat, double lon) throws Exception {
        SeerServer.Form form = new SeerServer.Form();
        // A user id that is not this device's, so the marker is another driver's; the link in the
        // text is what the author row opens.
        form.fields.put("user_id", "9000123");
        form.fields.put("type", String.valueOf(type));
        form.fields.put("lat", String.valueOf(lat));
        form.fields.put("lon", String.valueOf(lon));
        form.fields.put("text", "note http://example.org/x");
        // Calls the server route directly, not over HTTP; the reply is an array whose first item
        // holds the new id.
        return new JSONArray(server.routes.get("markers/markers/add_marker.php").handle(form)).getJSONObject(0).getString("id");
    }
}
