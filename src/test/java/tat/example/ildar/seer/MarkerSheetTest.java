/*
 * Robolectric tests for placing markers on the map and for the bottom sheet a tapped marker opens,
 * with its confirm, report, comment, speed, share, author and photo actions. Markers are seeded on
 * the test server, loaded by a first fix at (55.75, 37.62) through openAt, and a sheet is opened
 * by clicking the map delegate's first marker. Results are checked on the server through
 * MapPaths.current, whose markers, votes, actions and comments show what each action sent, and on
 * the sheet's state and the activity's fields.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;

import server.MapPaths;
import server.Users;

/** Adding markers and the marker sheet. */
public class MarkerSheetTest extends MapTest {

    /**
     * Asserts that the server holds exactly one marker and returns it, so every check made through
     * it also proves that nothing else was added.
     */
    private MapPaths.Marker only() {
        assertEquals(1, MapPaths.current.markers.size());
        return MapPaths.current.markers.values().iterator().next();
    }

    /** Opens the screen with a fix at (55.75, 37.62) and the markers of the server loaded. */
    private void openAt(int markers) {
        open();
        fix(55.75, 37.62, 0);
        waitUntil(() -> map().markers.size() == markers && activity.markersSelectable);
    }

    /** A marker of that type stored 111 m north of the driver, its sheet open; answers its id. */
    private String sheetOf(int type) throws Exception {
        String id = seed(type, 55.751, 37.62);
        openAt(1);
        tapMarker();
        return id;
    }

    /** Taps the first marker on the map: its sheet opens. */
    private void tapMarker() {
        // With a single marker loaded, index 0 is the seeded one; idle lets the click open the
        // sheet.
        map().clickMarker(activity.mapMarkers.get(0));
        idle();
    }

    private void ok() {
        press(AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void patrolButtonAddsMarkerAtPositionOnlyWithFix() {
        // The patrol button does nothing before a fix; after one it adds a type 40 marker at the
        // driver's own latitude.
        open();
        click(activity, R.id.buttonDps);
        assertEquals(0, MapPaths.current.markers.size());
        fix(55.75, 37.62, 0);
        waitUntil(() -> activity.markersSelectable);
        click(activity, R.id.buttonDps);
        waitUntil(() -> map().markers.size() == 1);
        assertEquals(40, only().type);
        assertEquals(55.75, only().lat, 1e-9);
    }

    @Test
    public void longPressAddsChosenTypeWithTextOrTellsTooFar() {
        // A long press about 5.6 km from the driver opens the type list; item 5 gives type 80, and
        // the comment typed into the next dialog becomes its text.
        openAt(0);
        map().longClickMap(new LatLng(55.80, 37.62));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        dialog().getListView().performItemClick(null, 5, 5);
        idle();
        ((EditText) dialog().findViewById(R.id.editcomment)).setText("pothole");
        ok();
        waitUntil(() -> map().markers.size() == 1);
        assertEquals(80, only().type);
        assertEquals("pothole", only().text);
        // A long press at 56.0, about 28 km away, is refused with the too-far toast.
        map().longClickMap(new LatLng(56.0, 37.62));
        waitUntil(() -> getString(R.string.map_point_too_far).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void zoneFromTheListIsTitledAsInTheListAndPostKeepsItsOwn() {
        openAt(0);
        map().longClickMap(new LatLng(55.751, 37.62));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // Item 6 of the list is the type 45 zone; its list label must head the sheet title,
        // followed by two spaces.
        String label = dialog().getListView().getItemAtPosition(6).toString();
        dialog().getListView().performItemClick(null, 6, 6);
        waitUntil(() -> map().markers.size() == 1 && activity.markersSelectable);
        assertEquals(45, only().type);
        tapMarker();
        assertTrue(((android.widget.TextView) activity.findViewById(R.id.sheetToggle)).getText().toString().startsWith(label + "  "));
        // The label must also differ from the name typeName gives for type 9.
        assertNotEquals(label, getString(Main_Activity.typeName(9)));
    }

    @Test
    public void tapOpensSheetMapTapAndCloseHideItToggleExpands() throws Exception {
        // The collapsed sheet's title joins the type name, two spaces and the distance, and
        // markerMode reads 2 while this sheet is open.
        sheetOf(30);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.bottomSheet.getState());
        assertTrue(((android.widget.TextView) activity.findViewById(R.id.sheetToggle)).getText().toString()
                .startsWith(getString(R.string.marker_mobile_camera) + "  111 m"));
        assertEquals(2, activity.markerMode);
        click(activity, R.id.sheetToggle);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.bottomSheet.getState());
        // Tapping the map away from the marker hides the sheet and resets selectedMarkerId to 0;
        // the close button hides a reopened sheet as well.
        map().clickMap(new LatLng(55.7, 37.6));
        idle();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, activity.bottomSheet.getState());
        assertEquals(0, activity.selectedMarkerId);
        tapMarker();
        click(activity, R.id.sheetClose);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, activity.bottomSheet.getState());
    }

    @Test
    public void confirmVotesStationaryAndFarRefuse() throws Exception {
        // Confirming the type 40 marker adds one vote on the server and hides the sheet.
        sheetOf(40);
        click(activity, R.id.sheetConfirm);
        waitUntil(() -> only().votes == 1);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, activity.bottomSheet.getState());
        seed(19, 55.752, 37.62);
        // sendMarkerRequest is called directly to reload, so the type 19 marker appears beside the
        // first one.
        activity.sendMarkerRequest(0, 0, 0, 1, 0);
        waitUntil(() -> map().markers.size() == 2);
        // markerList and mapMarkers are taken to share one order, so the index of the type 19
        // entry picks its map marker.
        map().clickMarker(activity.mapMarkers.get(activity.markerList.get(0).optInt("tp") == 19 ? 0 : 1));
        idle();
        click(activity, R.id.sheetConfirm);
        // Confirm on the type 19 marker is refused with a toast instead of a vote.
        assertEquals(getString(R.string.sheet_stac_not_interact_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmActionsReachServerAndMap() throws Exception {
        sheetOf(50);
        // The report action, after OK, records one server action whose fourth field is "7".
        click(activity, R.id.actionReport);
        ok();
        waitUntil(() -> MapPaths.current.actions.size() == 1);
        assertEquals("7", MapPaths.current.actions.get(0)[3]);
        tapMarker();
        // The gone action, after OK, removes the marker from both the server and the map.
        click(activity, R.id.actionGone);
        ok();
        waitUntil(() -> map().markers.isEmpty());
        assertTrue(MapPaths.current.markers.isEmpty());
    }

    @Test
    public void commentAsksNicknameFirstThenSends() throws Exception {
        sheetOf(50);
        // Without a nickname, the comment button asks for one and OK opens the profile screen.
        click(activity, R.id.sheetComment);
        ok();
        assertEquals(My_Profile_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The name is set on the server side and onResume is called by hand, after which the
        // screen's nickname field holds it.
        Users.names.put(AppUtils.userId(activity), "Ivan");
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        waitUntil(() -> activity.nickname.equals("Ivan"));
        click(activity, R.id.sheetComment);
        activity.commentField.setText("still here");
        ok();
        waitUntil(() -> only().comments.size() == 1);
        assertEquals("still here", only().comments.get(0)[1]);
        click(activity, R.id.sheetComment);
        // An empty comment is sent as well and stored as an empty string.
        activity.commentField.setText("");
        ok();
        waitUntil(() -> only().comments.size() == 2);
        assertEquals("", only().comments.get(1)[1]);
    }

    @Test
    public void speedLimitIsSentInStepsOfFive() throws Exception {
        sheetOf(30);
        // Each speed entry takes two OKs, one before the field is filled and one after; 17 is not
        // a multiple of 5 and "5a" is not a number, so both get the incorrect toast, while 60
        // reaches the server.
        click(activity, R.id.sheetSpeed);
        ok();
        activity.commentEditText.setText("17");
        ok();
        assertEquals(getString(R.string.marker_speed_incorrect_toast), ShadowToast.getTextOfLatestToast());
        click(activity, R.id.sheetSpeed);
        ok();
        activity.commentEditText.setText("5a");
        ok();
        assertEquals(getString(R.string.marker_speed_incorrect_toast), ShadowToast.getTextOfLatestToast());
        click(activity, R.id.sheetSpeed);
        ok();
        activity.commentEditText.setText("60");
        ok();
        waitUntil(() -> only().speed == 60);
    }

    @Test
    public void shareOffersLinkWithMarker() throws Exception {
        String id = sheetOf(40);
        // Share starts a chooser whose wrapped intent carries text holding the marker link with
        // its query encoded, so the id follows "posid%3D".
        click(activity, R.id.sheetShare);
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("posid%3D" + id));
    }

    @Test
    public void authorRowOpensProfileAndTextLink() throws Exception {
        sheetOf(80);
        // The first author view opens the profile of the seeding user 9000123; the second opens
        // the URL found in the marker text.
        click(activity, R.id.authorView1);
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals("9000123", profile.getStringExtra("userId"));
        click(activity, R.id.authorView2);
        assertEquals("http://example.org/x", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void photoIsPickedUploadedAndThenOpened() throws Exception {
        String id = seed(60, 55.751, 37.62);
        openAt(1);
        // Storage read permission is granted before the sheet opens; tapping the image then starts
        // an ACTION_PICK.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        tapMarker();
        click(activity, R.id.markerImage);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A 400 by 300 JPEG is written under target/test-images and returned as the pick result.
        File photo = new File("target/test-images/pick.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        java.util.List<Runnable> queued = new java.util.ArrayList<>();
        // Redirecting the AsyncTask executor into a list holds the uploads back; the executor is
        // restored before they are run by hand.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(queued::add);
        ok();
        click(activity, R.id.sheetClose); // the sheet is closed before the uploads run
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(null);
        queued.forEach(Runnable::run);
        waitUntil(() -> activity.imageUploaded);
        // Both a large and a small copy land in the server's image directory, named by the marker
        // id.
        assertTrue(new File(server.images, "marker/large/" + id + ".jpg").isFile());
        assertTrue(new File(server.images, "marker/small/" + id + ".jpg").isFile());
        tapMarker();
        click(activity, R.id.sheetClose);
        // Once the sheet has been opened and closed again, the marker's ph field in markerList
        // becomes 1.
        waitUntil(() -> activity.markerList.get(0).optInt("ph") == 1);
        tapMarker();
        // With the photo present, tapping the image starts a screen given the large image's URL as
        // image_url.
        click(activity, R.id.markerImage);
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("image_url").endsWith("images/marker/large/" + id + ".jpg"));
    }

    /**
     * Resolves a string resource through the activity.
     */
    private String getString(int id) {
        return activity.getString(id);
    }
}
