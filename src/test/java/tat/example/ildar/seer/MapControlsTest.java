/*
 * Robolectric tests of the map screen's buttons, launch prompts, incoming links and landscape
 * layout, built on the MapTest helpers for launching the screen and feeding GPS fixes. Most tests
 * click a control, let the main looper run, then check the map delegate's camera, the preferences,
 * the latest toast or the next activity the screen started. Settings that must survive a restart
 * are checked by finishing the activity and launching a fresh one, so what is read back comes from
 * stored state rather than from the old instance's fields.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Map controls, prompts, navigation, links, landscape. */
public class MapControlsTest extends MapTest {

    /**
     * Confirms the latest dialog through its positive button.
     */
    private void ok() {
        press(AlertDialog.BUTTON_POSITIVE);
    }

    /**
     * Class name of the next activity the screen started; reading it removes it from the shadow's
     * queue, so each call sees the following start.
     */
    private String started() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Finishes the current screen and launches a new one, replacing the activity field that the
     * tests read.
     */
    private Main_Activity reopen() {
        activity.finish();
        return open();
    }

    @Test
    public void zoomButtonsAnimateAndClearMovingFlag() {
        // One zoom-in step raises the camera zoom by exactly 1 and one zoom-out step returns it,
        // with cameraMoving cleared once the looper is idle.
        open();
        float zoom = map().camera.zoom;
        click(activity, R.id.buttonZoomIn);
        idle();
        assertEquals(zoom + 1, map().camera.zoom, 0.01);
        assertFalse(activity.cameraMoving);
        click(activity, R.id.buttonZoomOut);
        idle();
        assertEquals(zoom, map().camera.zoom, 0.01);
    }

    @Test
    public void locationButtonCyclesModesAndFollows() {
        open();
        // Starting from a fix, successive clicks on the location button step through modes 3, 1
        // and 2 in that order.
        fix(55.75, 37.62, 0);
        click(activity, R.id.buttonLocation);
        assertEquals(3, activity.locationMode);
        click(activity, R.id.buttonLocation);
        assertEquals(1, activity.locationMode);
        assertEquals(R.drawable.location_disable, shadowOf(activity.locationButton.getBackground()).getCreatedFromResId());
        // In mode 1 the camera ignores the new fix and stays at 55.75; switching to mode 2
        // recentres on the newest fix at 55.80.
        fix(55.80, 37.62, 0);
        assertEquals(55.75, map().camera.target.latitude, 1e-6);
        click(activity, R.id.buttonLocation);
        idle();
        assertEquals(2, activity.locationMode);
        assertEquals(55.80, map().camera.target.latitude, 1e-6);
    }

    @Test
    public void lookTiltAndHiddenButtonsAreRemembered() {
        open();
        // The first layers click gives a style without "#242f3e", and the second click sets map
        // type 2.
        click(activity, R.id.buttonLayers);
        assertTrue(map().style.a.contains("#242f3e") == false);
        click(activity, R.id.buttonLayers);
        assertEquals(2, map().mapType);
        click(activity, R.id.buttonTilt);
        idle();
        assertEquals(60, map().camera.tilt, 0.01);
        click(activity, R.id.buttonHidden);
        assertEquals(View.GONE, activity.findViewById(R.id.buttonZoomIn).getVisibility());
        // After the relaunch the map type, the 60 degree tilt and the hidden buttons come back
        // from storage, and energySaveMode reads 3.
        reopen();
        idle();
        assertEquals(3, activity.energySaveMode);
        assertEquals(2, map().mapType);
        assertTrue(activity.tiltEnabled);
        assertEquals(View.GONE, activity.findViewById(R.id.buttonZoomIn).getVisibility());
        // The next layers click from the restored type brings the style that contains "#242f3e".
        click(activity, R.id.buttonLayers);
        assertTrue(map().style.a.contains("#242f3e"));
    }

    @Test
    public void settingsPanelAndAlertRadiusMode() throws Exception {
        // The marker lies 0.0035 degrees, about 390 m, north of the second fix: inside the 500 m
        // alert distance that the mode button sets, so the alert plays.
        seed(40, 55.754, 37.62);
        open();
        click(activity, R.id.buttonSettings);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settingsMenu).getVisibility());
        click(activity, R.id.buttonRezhim);
        assertEquals(500, activity.alertDistance);
        assertEquals(activity.getString(R.string.rezhim_street_2_toast), ShadowToast.getTextOfLatestToast());
        fix(55.75, 37.62, 10);
        waitUntil(() -> map().markers.size() == 1);
        fix(55.7505, 37.62, 10);
        assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.alert));
        // Closing the settings panel hides its mode button again.
        click(activity, R.id.buttonSettings);
        assertEquals(View.GONE, activity.findViewById(R.id.buttonRezhim).getVisibility());
    }

    @Test
    public void infoToasts() {
        // Each of the three info views answers a tap with its own explanatory toast.
        open();
        click(activity, R.id.buttonUserCount);
        assertEquals(activity.getString(R.string.user_count_text), ShadowToast.getTextOfLatestToast());
        click(activity, R.id.speedTextView);
        assertEquals(activity.getString(R.string.toast_you_speed), ShadowToast.getTextOfLatestToast());
        click(activity, R.id.distanceTextView);
        assertEquals(activity.getString(R.string.toast_distance_for_marker), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuMedalAndQuestionOpenTheirScreens() {
        open();
        // The menu screen receives the last fix as string extras, lat "55.75" here.
        fix(55.75, 37.62, 0);
        click(activity, R.id.buttonMenu);
        Intent menu = shadowOf(activity).getNextStartedActivity();
        assertEquals(Menu_Activity.class.getName(), menu.getComponent().getClassName());
        assertEquals("55.75", menu.getStringExtra("lat"));
        click(activity, R.id.buttonMedal);
        assertEquals(Pay_Activity.class.getName(), started());
        // The question button first shows a dialog; only after OK does it open the payment screen
        // and hide itself.
        click(activity, R.id.buttonQuestion);
        ok();
        assertEquals(Pay_Activity.class.getName(), started());
        assertEquals(View.GONE, activity.findViewById(R.id.buttonQuestion).getVisibility());
    }

    @Test
    public void launchPromptsAreAskedOnce() {
        // The start counter is preset before each launch to reach a different prompt, and OK is
        // pressed on each one.
        RuntimeEnvironment.getApplication().getSharedPreferences("seer_main", 0).edit().putInt("start", 4).apply();
        open();
        ok();
        assertTrue(activity.prefs.getBoolean("likeapp", false));
        activity.prefs.edit().putInt("start", 9).apply();
        reopen();
        // With likeapp already set, this prompt's OK opens the app's store page through a market
        // URI.
        ok();
        assertEquals(Uri.parse("market://details?id=tat.example.ildar.seer"), shadowOf(activity).getNextStartedActivity().getData());
        activity.prefs.edit().remove("likeappsuccessful").putInt("start", 9).apply();
        reopen();
        // With activity checking on, a start that no activity can resolve fails, yet
        // likeappsuccessful is still recorded as true.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no store app on the device
        ok();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        assertTrue(activity.prefs.getBoolean("likeappsuccessful", false));
        activity.prefs.edit().putInt("start", 14).apply();
        reopen();
        ok();
        // The prompt reached from a counter of 14 ends in a share intent.
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());
        activity.prefs.edit().putInt("start", 29).apply();
        // Dialogs are reset so that a null latest dialog shows that the launch with the counter at
        // 29 asks nothing.
        ShadowDialog.reset();
        reopen();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void unpaidSubscriptionKeepsSubscribeButton() {
        open();
        // The billing client is connected with an empty purchase list, so nothing counts as
        // bought.
        activity.billingClient.connectForTest(new java.util.ArrayList<>());
        idle();
        assertEquals(View.VISIBLE, activity.subscribeButton.getVisibility());
        assertFalse(activity.subscribed || activity.premiumEnabled);
    }

    @Test
    public void incomingLinksOpenMarkerOrComments() throws Exception {
        // The marker link travels inside a page.link URL as the encoded link parameter; once a fix
        // arrives the screen selects the marker, centres on it, shows its sheet collapsed and
        // stops following.
        String id = seed(70, 56.76, 37.62);
        String deep = "https://seer.example/marker?app=seer&type=70&posid=" + id + "&lat=56.76&lon=37.62";
        open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://seer.page.link/?link=" + Uri.encode(deep))));
        fix(55.75, 37.62, 0);
        waitUntil(() -> activity.selectedMarkerId == Integer.parseInt(id));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.bottomSheet.getState());
        assertEquals(56.76, map().camera.target.latitude, 1e-6);
        assertEquals(R.drawable.location_disable, shadowOf(activity.locationButton.getBackground()).getCreatedFromResId());
        // The location button then resumes following, in mode 2.
        click(activity, R.id.buttonLocation);
        assertEquals(2, activity.locationMode);
        activity.finish();
        // A chat link hands its msgid to the started screen as the messageId extra.
        open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://seer.example/chat?app=seer&type=chat&msgid=42")));
        fix(55.75, 37.62, 0);
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("42", shadowOf(activity).getNextStartedActivity().getStringExtra("messageId"));
        // a link with an empty value opens nothing
        for (String link : new String[]{"chat?app=seer&type=chat&msgid=", "marker?app=seer&type=70&posid=" + id + "&lat=&lon=37.62"}) {
            activity.finish();
            open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://seer.example/" + link)));
            fix(55.75, 37.62, 0);
            // After the fix, neither the comments link nor the marker link may still be pending.
            assertFalse(activity.linkCommentsPending || activity.linkMarkerPending);
        }
    }

    @Test
    public void landscapeLaysButtonsInARow() {
        // The +land qualifier must be set before open, since it applies to the activity launched
        // afterwards.
        RuntimeEnvironment.setQualifiers("+land");
        open();
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) activity.findViewById(R.id.rightPanel)).getOrientation());
    }
}
