/*
 * Robolectric tests for the simpler screens, run through SeerTest helpers such as launch, click
 * and idle. They check that the click plays on back only once the shadow SoundPool reports the
 * sample loaded, and that the privacy reset dialog closes on either button and the pool is
 * released on destroy. They also check that settings land in the default shared preferences, and
 * that each menu item starts its screen with the server and position extras passed on.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** About, Help, Privacy, Settings and Menu screens. */
public class BaseScreensTest extends SeerTest {

    @Test
    public void aboutBackPlaysClickOnceLoadedAndCloses() {
        About_Activity activity = launch(About_Activity.class, null);
        assertFalse(activity.soundEnabled);
        // Robolectric's shadow pool fires the load callback here, which is what turns soundEnabled
        // true.
        shadowOf(activity.sound).notifyResourceLoaded(R.raw.click, true);
        assertTrue(activity.soundEnabled);
        activity.onBackPressed();
        assertTrue(shadowOf(activity.sound).wasResourcePlayed(R.raw.click));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpShowsFaqAndBackCloses() {
        Help_Activity activity = launch(Help_Activity.class, null);
        assertEquals(activity.getString(R.string.faq2), ((TextView) activity.findViewById(R.id.textView4)).getText().toString());
        activity.onBackPressed();
        // No load was reported for Help, so soundEnabled is still false and the back press closes
        // without a click.
        assertFalse(shadowOf(activity.sound).wasResourcePlayed(R.raw.click));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyResetAsksAndBothButtonsCloseTheDialog() {
        // Built directly rather than with launch, so the controller is kept for the destroy at the
        // end.
        org.robolectric.android.controller.ActivityController<Privacy_Activity> controller =
                org.robolectric.Robolectric.buildActivity(Privacy_Activity.class).setup();
        Privacy_Activity activity = controller.get();
        // The same activity is reused for both buttons, with a fresh dialog each round, and
        // neither button closes the screen.
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            click(activity, R.id.resetPrivacyButton);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(activity.getString(R.string.reset_privacy_text),
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            dialog.getButton(button).performClick();
            // Lets queued main-thread work run so the dismissal has taken effect before it is
            // checked.
            idle();
            assertFalse(dialog.isShowing());
            assertFalse(activity.isFinishing());
        }
        controller.destroy();
        assertEquals(0, (int) org.robolectric.util.ReflectionHelpers.getField(activity.sound, "mState")); // sound pool released
    }

    @Test
    public void settingsStoreWhereTheMapReadsThem() {
        Preference_Activity activity = launch(Preference_Activity.class, null);
        CheckBoxPreference voice = (CheckBoxPreference) activity.findPreference("Voice");
        // Voice defaults to checked. Setting it to false and the speed unit to "3." must show up
        // in the default shared preferences, read with the opposite defaults so a missing write
        // fails the check.
        assertTrue(voice.isChecked());
        voice.setChecked(false);
        ((ListPreference) activity.findPreference("EdinicaIzmereniaSkorosti")).setValue("3.");
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("Voice", true));
        assertEquals("3.", PreferenceManager.getDefaultSharedPreferences(activity).getString("EdinicaIzmereniaSkorosti", "1."));
        assertFalse(activity.findPreference("RazmerSkorosti").isEnabled());
    }

    @Test
    public void menuOpensScreensWithPositionAndServer() {
        Intent start = new Intent().putExtra("server", 2).putExtra("lat", "55.75").putExtra("lon", "37.61");
        Menu_Activity activity = launch(Menu_Activity.class, start);
        int[] ids = {R.id.menuAbout, R.id.menuHelp, R.id.menuPrivacy, R.id.menuSettings, R.id.menuCity, R.id.menuProfile,
                R.id.menuTech, R.id.menuChat};
        Class<?>[] screens = {About_Activity.class, Help_Activity.class, Privacy_Activity.class, Preference_Activity.class,
                City_Activity.class, My_Profile_Activity.class, Tech_Activity.class, Message_Activity.class};
        // ids and screens are parallel arrays. getNextStartedActivity removes the intent it
        // returns, so each round sees only the screen its click opened.
        for (int i = 0; i < ids.length; i++) {
            click(activity, ids[i]);
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals(2, opened.getIntExtra("server", 0));
            assertEquals("55.75", opened.getStringExtra("lat"));
        }
    }
}
