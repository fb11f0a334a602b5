/*
 * Robolectric tests of the main map screen that launch it through the inherited open helper, drive
 * it with simulated GPS fixes from fix, and put other drivers' markers on the local test server
 * with seed before the screen loads them. Each test then waits on the screen's fields, the map
 * delegate's camera and markers, the sounds played or the dialogs shown, so its assertions run
 * only after the loads have settled. Preferences that change behaviour are written to the default
 * shared preferences before open, so the screen reads them on start.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.util.AppUtils;

import server.MapPaths;
import server.SeerServer;

/** The map screen opens, follows the driver, shows and alerts on markers. */
public class MainActivityTest extends MapTest {

    @Test
    public void opensWithMapSoundsAndSettings() {
        open();
        assertNotNull(map().style);
        assertTrue(map().trafficEnabled);
        // On a first launch both counters in the screen's own preferences move from the default 0
        // to 1.
        assertEquals(1, activity.prefs.getInt("start", 0));
        assertEquals(1, activity.prefs.getInt("energysaveint", 0));
        assertTrue(activity.findViewById(R.id.buttonZoomIn).hasOnClickListeners());
    }

    @Test
    public void firstFixRegistersAndLoadsFilteredMarkers() throws Exception {
        // With pos_mobil_camera off before launch, the type 30 marker drops out of the first load,
        // so only two of the three seeded markers reach the map.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pos_mobil_camera", false).apply();
        seed(40, 55.70, 37.60);
        seed(30, 55.71, 37.61);
        seed(50, 55.72, 37.62);
        open();
        fix(55.75, 37.62, 0);
        waitUntil(() -> map().markers.size() == 2);
        // The first fix also registers this device as a driver on the server under
        // AppUtils.userId.
        assertTrue(MapPaths.current.drivers.containsKey(AppUtils.userId(activity)));
        assertEquals(2, activity.markerList.size());
        // the type switched on again shows on return to the map
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pos_mobil_camera", true).apply();
        // Resuming the activity through the instrumentation simulates the return to the map, after
        // which the type 30 marker joins the other two.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        idle();
        assertEquals(3, map().markers.size());
    }

    @Test
    public void followsTheDriverWithSpeedCameraAndDistance() throws Exception {
        // With the unit setting "3." the speed is shown in mph, and with PorogSkorosti on it is
        // shown only above the RazmerSkorosti value of 30.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("EdinicaIzmereniaSkorosti", "3.").putBoolean("PorogSkorosti", true)
                .putString("RazmerSkorosti", "30").apply();
        seed(40, 55.759, 37.62);
        open();
        fix(55.75, 37.62, 20);
        waitUntil(() -> map().markers.size() == 1);
        fix(55.751, 37.62, 20);
        // 20 m/s is about 44.7 mph, displayed rounded as 45.
        assertEquals("45", text(R.id.speedTextView));
        assertEquals("mph", text(R.id.testTextView));
        assertEquals(55.751, map().camera.target.latitude, 1e-6);
        // The marker sits 0.008 degrees of latitude north of the second fix, about 890 m, hence
        // three digits starting with 8.
        assertTrue(text(R.id.distanceTextView).matches("8\\d\\d m"));
        // 10 m/s is about 22 mph, under the threshold of 30, so the speed field empties.
        fix(55.752, 37.62, 10);
        assertEquals("", text(R.id.speedTextView));
    }

    @Test
    public void approachAlertsOncePerMarker() throws Exception {
        // The marker is 0.012 degrees (about 1.3 km) north of the first fix, too far for an alert,
        // and about 170 m from the second fix, close enough for one.
        seed(30, 55.7520, 37.62);
        open();
        fix(55.74, 37.62, 15);
        waitUntil(() -> map().markers.size() == 1);
        assertFalse(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.alert));
        fix(55.7505, 37.62, 15);
        assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.alert));
        // Either the shadow's playing state or the player's own isPlaying is accepted for the
        // media player started with the alert.
        assertTrue(shadowOf(activity.mediaPlayer).isReallyPlaying() || activity.mediaPlayer.isPlaying());
        shadowOf(activity.soundPool).clearPlayed();
        // Moving closer to the same marker, now about 110 m away, must not sound the alert a
        // second time.
        fix(55.7510, 37.62, 15);
        assertFalse(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.alert));
    }

    @Test
    public void dragStopsFollowingFarMoveLoadsAreaZoomRemembered() throws Exception {
        // The marker lies about 50 km north of the driver, so the first load near 55.75 leaves
        // markerList empty while the user counter shows 1.
        seed(50, 56.20, 37.62);
        open();
        fix(55.75, 37.62, 0);
        waitUntil(() -> activity.markerList.isEmpty() && activity.markersSelectable);
        assertEquals("1", text(R.id.buttonUserCount));
        // The first drag turns following off; after the second, small drag, made while not
        // following, the area under the camera is loaded, showing the far marker and no drivers
        // there.
        map().dragCamera(new LatLng(56.2, 37.62));
        assertFalse(activity.followingLocation);
        map().dragCamera(new LatLng(56.2001, 37.62));
        waitUntil(() -> map().markers.size() == 1 && text(R.id.buttonUserCount).equals("0"));
        click(activity, R.id.buttonZoomIn);
        idle();
        // The zoom reached after the zoom-in click is stored as zoomlevel, 14 in this case.
        assertEquals((int) map().camera.zoom, activity.prefs.getInt("zoomlevel", 0));
        assertEquals(14, activity.prefs.getInt("zoomlevel", 0));
        // The drag left locationMode at 1; the location button brings back the north icon and
        // recentres on the last fix at 55.75.
        assertEquals(1, activity.locationMode);
        click(activity, R.id.buttonLocation);
        idle();
        assertEquals(R.drawable.location_north, shadowOf(activity.locationButton.getBackground()).getCreatedFromResId());
        assertEquals(55.75, map().camera.target.latitude, 1e-6);
    }

    @Test
    public void noNetworkAlertOkOpensSettings() {
        // A null active network makes the screen report no internet at launch; the dialog's
        // positive button clears the flag and opens the wireless settings.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        open();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(activity.noInternetAlertShown);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(activity.noInternetAlertShown);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void everyTypeFilterLeavesItsTypeOut() throws Exception {
        // Seven type filters are switched off, every one but pos_mobil_camera; together they hide
        // the eight seeded types other than 30.
        android.content.SharedPreferences.Editor settings = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        for (String key : new String[]{"pos_stac_camera", "pos_stac_post", "pos_patrul_dps", "pos_dtp", "pos_vesi", "pos_remont", "pos_text"}) {
            settings.putBoolean(key, false);
        }
        settings.apply();
        for (int type : new int[]{19, 9, 30, 40, 45, 50, 60, 70, 80}) {
            seed(type, 55.70, 37.60);
        }
        open();
        fix(55.75, 37.62, 0);
        // markersSelectable is awaited rather than a marker count, since the count is what the
        // test checks.
        waitUntil(() -> activity.markersSelectable);
        assertEquals(1, map().markers.size());
        assertEquals(30, activity.markerList.get(0).optInt("tp"));
    }

    @Test
    public void failedLoadOffersReload() throws Exception {
        open();
        // Stopping the server before the first fix makes the marker load fail, which the screen
        // signals with a dialog.
        server.stop();
        fix(55.75, 37.62, 0);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The server is restarted on the same port and image directory so the activity's requests
        // reach it again, and the marker is seeded only after the restart, into the new instance.
        server = new SeerServer(server.port(), server.images).start();
        seed(40, 55.75, 37.62);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Clicking the first item of the error dialog's list, just above, retries the load and
        // brings in the marker.
        waitUntil(() -> map().markers.size() == 1);
    }

    /**
     * Reads the current text of a TextView found by id on the activity.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
