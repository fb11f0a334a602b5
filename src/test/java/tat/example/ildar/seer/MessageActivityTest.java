/*
 * Drives Message_Activity under Robolectric against the in-process test server that SeerTest
 * provides. Each test seeds messages, comments or user data through chat(...) calls and the
 * server.Users tables. It then opens the activity at a fixed position, waits for loading to end,
 * and checks rows built straight from the adapter. Message_Activity.messageList is static, so
 * waits check its size as well as the instance's loading flag. The hook that runs before each test
 * empties the name and avatar tables so none carry over between tests. Payment, profile, city,
 * comment and image screens are checked only as started intents.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Users;

public class MessageActivityTest extends SeerTest {

    /**
     * Position passed to every opened chat. The other coordinates used in these tests fall outside
     * the radius first used around it: the first open never shows messages stored there.
     */
    static final String LAT = "55.79", LON = "49.12";

    /** Stores a message on the server as another client would. */
    String message(String user, String text, String lat, String lon) throws Exception {
        // Posts create_message.php with the given fields and returns "mid" from the first object
        // of the JSON array the server answers. Tests use it as the message id in links, likes and
        // comments.
        return new JSONArray(chat("create_message.php", "user_id", user, "text", text, "lat", lat, "lon", lon))
                .getJSONObject(0).getString("mid");
    }

    /**
     * Controller of the most recently opened activity. The nickname test pauses and resumes
     * through it so the activity fetches the user's name again.
     */
    ActivityController<Message_Activity> controller;

    /**
     * Runs before each test so users start with no nicknames or avatars; tests that need them add
     * entries after this.
     */
    @org.junit.Before
    public void noNicknames() {
        Users.names.clear();
        Users.avatars.clear();
    }

    /**
     * Opens the chat as a caller would, with server 1 and the fixed position, and runs it through
     * setup. messageList is static and may still hold an earlier screen's rows, so this waits both
     * for isLoading to drop and for the list to reach the expected count. For example, open(2) is
     * used after seeding two nearby messages.
     */
    Message_Activity open(int expected) {
        Intent intent = new Intent().putExtra("server", 1).putExtra("lat", LAT).putExtra("lon", LON);
        controller = Robolectric.buildActivity(Message_Activity.class, intent).setup();
        Message_Activity activity = controller.get();
        waitUntil(() -> !activity.isLoading && Message_Activity.messageList.size() == expected);
        return activity;
    }

    /**
     * Builds a fresh row for position i with no recycled view, so it reflects the item's current
     * state. A row fetched earlier only changes if the activity updates that view itself.
     */
    static View row(Message_Activity activity, int i) {
        return activity.adapter.getView(i, null, activity.listView);
    }

    @Test
    public void shortUserIdGetsLetterAvatar() throws Exception {
        // User "42" has no nickname or avatar on the server, yet the row still gets a drawable for
        // the author avatar.
        message("42", "Hi", LAT, LON);
        Message_Activity activity = open(1);
        assertNotNull(((ImageView) row(activity, 0).findViewById(R.id.messageAvatar)).getDrawable());
    }

    @Test
    public void openShowsMessagesNearThePositionAndReloadsAroundAPickedCity() throws Exception {
        // The author label comes from the server's name table, so the row shows "Ivan" rather than
        // the id.
        Users.names.put("9000123", "Ivan");
        message("9000123", "Patrol at the bridge", LAT, LON);
        // Stored far from the fixed position, so the first open lists only the nearby message.
        message("9000456", "Moscow jam", "55.75", "37.62");
        Message_Activity activity = open(1);
        View row = row(activity, 0);
        assertEquals("Ivan", text(row, R.id.messageAuthor));
        assertEquals("Patrol at the bridge", text(row, R.id.messageText));
        assertNotNull(((ImageView) row.findViewById(R.id.messageAvatar)).getDrawable());
        assertEquals(View.GONE, row.findViewById(R.id.messageImage).getVisibility());
        // Registering an avatar and serving a 50x50 small profile image lets the reload fetch it.
        // The wait checks the intrinsic width so an earlier drawable does not satisfy it.
        Users.avatars.add("9000123");
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        server.saveImage("profile/small/9000123.jpg", jpeg.toByteArray());
        activity.reloadMessages();
        waitUntil(() -> !activity.isLoading);
        ImageView photo = row(activity, 0).findViewById(R.id.messageAvatar);
        waitUntil(() -> photo.getDrawable() != null && photo.getDrawable().getIntrinsicWidth() == 50);

        // The city picker is started for result with the current position. Its result carries new
        // coordinates, and the chat reloads around them, leaving only the far message.
        click(activity, R.id.buttonChatCity);
        Intent city = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(City_Activity.class.getName(), city.getComponent().getClassName());
        assertEquals(LAT, city.getStringExtra("lat"));
        shadowOf(activity).receiveResult(city, Activity.RESULT_OK, new Intent().putExtra("lat", "55.75").putExtra("lon", "37.62"));
        waitUntil(() -> !activity.isLoading && Message_Activity.messageList.get(0).text.equals("Moscow jam"));
        assertEquals(1, Message_Activity.messageList.size());
    }

    @Test
    public void scrollingToTheOlderEndLoadsTheNextPage() throws Exception {
        // Thirty-five messages exceed one page. The first load shows the 30 newest, with m35
        // first, and reports 35 - 30 = 5 remaining.
        for (int i = 1; i <= 35; i++) {
            message("9000123", "m" + i, LAT, LON);
        }
        Message_Activity activity = open(30);
        assertEquals("m35", Message_Activity.messageList.get(0).text);
        assertEquals(5, activity.remainingCount);
        // Selecting row 25 scrolls near the older end of the 30 loaded rows, which loads the next
        // page. The last 5 are appended, so m1 ends at index 34.
        activity.listView.setSelection(25);
        waitUntil(() -> Message_Activity.messageList.size() == 35);
        assertEquals("m1", Message_Activity.messageList.get(34).text);
    }

    @Test
    public void writingAMessageAsksForANicknameFirstThenSendsTheText() throws Exception {
        // With no nickname, writing first shows the nickname request dialog, and its positive
        // button opens My_Profile_Activity.
        Message_Activity activity = open(0);
        Users.names.remove(activity.computeUserId());
        click(activity, R.id.buttonWriteMessage);
        assertEquals(activity.getString(R.string.alert_request_nickname_text),
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(My_Profile_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Once the server knows the name, pause and resume refetch it into myName. The write
        // dialog then rejects empty text with a toast and sends the typed text, which appears as
        // the new first row under the user's name.
        Users.names.put(activity.computeUserId(), "Me");
        controller.pause().resume();
        waitUntil(() -> activity.myName.equals("Me"));
        click(activity, R.id.buttonWriteMessage);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.please_enter_text), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog().findViewById(R.id.editcomment)).setText("Hello drivers");
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> Message_Activity.messageList.size() == 1);
        assertEquals("Me", text(row(activity, 0), R.id.messageAuthor));
        assertEquals("Hello drivers", text(row(activity, 0), R.id.messageText));
    }

    @Test
    public void attachingAPhotoAsksPermissionPicksAndSendsTheImage() throws Exception {
        Message_Activity activity = open(0);
        // reloadMessages refreshes myName after the name is set, so the write dialog opens instead
        // of the nickname prompt.
        Users.names.put(activity.computeUserId(), "Me");
        activity.reloadMessages();
        waitUntil(() -> activity.myName.equals("Me"));
        click(activity, R.id.buttonWriteMessage);
        ((EditText) dialog().findViewById(R.id.editcomment)).setText("Look");
        // The neutral button attaches a photo. Without the storage permission, the activity first
        // requests it with code 808. The test feeds back that same code with a grant, which
        // continues to the picker.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(808, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(808, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A 64x48 JPEG in a temp file is returned as the picker's result. The preview dialog keeps
        // the typed text. After sending, the server's large image for the new message id decodes
        // back to width 64.
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals("Look", ((EditText) dialog().findViewById(R.id.editMessageImage)).getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> Message_Activity.messageList.size() == 1);
        Message_Activity.MessageItem item = Message_Activity.messageList.get(0);
        assertEquals(1, item.hasImageAttached);
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.messageImage).getVisibility());
        byte[] served = new URL(server.baseUrl() + "images/message/large/" + item.messageId + ".jpg").openStream().readAllBytes();
        assertEquals(64, android.graphics.BitmapFactory.decodeByteArray(served, 0, served.length).getWidth());
    }

    @Test
    public void likeMarksTheMessageAndRowOpensPhotoAuthorAndComments() throws Exception {
        // One comment from another user makes the row's comments label end in " 1".
        String id = message("9000123", "Camera", LAT, LON);
        chat("create_comment.php", "user_id", "9000456", "message_id", id, "text", "Seen it");
        Message_Activity activity = open(1);
        View row = row(activity, 0);
        assertEquals(activity.getString(R.string.chat_comments_button) + " 1", text(row, R.id.messageComments));
        // A like raises the shown count at once, reaches the server, and stores the message id in
        // the mesidlike preference set. A second click on the same message leaves the count at 1.
        row.findViewById(R.id.messageLikeIcon).performClick();
        assertEquals("1", text(row, R.id.messageLikeCount));
        waitUntil(() -> seedLikes() == 1);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getStringSet("mesidlike", null).contains(id));
        row.findViewById(R.id.messageLikeIcon).performClick();
        idle();
        assertEquals(1, Message_Activity.messageList.get(0).likes);

        // Setting hasImageAttached on the item makes a freshly built row's image open the viewer
        // with this message id's large image URL.
        Message_Activity.messageList.get(0).hasImageAttached = 1;
        row(activity, 0).findViewById(R.id.messageImage).performClick();
        assertEquals(server.baseUrl() + "images/message/large/" + id + ".jpg",
                shadowOf(activity).getNextStartedActivity().getStringExtra("image_url"));
        // The author name opens Other_Profile_Activity for the author's id. The comments label
        // opens Comment_Activity with the message id and the same server number.
        row(activity, 0).findViewById(R.id.messageAuthor).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(Other_Profile_Activity.class.getName(), profile.getComponent().getClassName());
        assertEquals("9000123", profile.getStringExtra("userId"));
        row(activity, 0).findViewById(R.id.messageComments).performClick();
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(Comment_Activity.class.getName(), comments.getComponent().getClassName());
        assertEquals(id, comments.getStringExtra("messageId"));
        assertEquals(1, comments.getIntExtra("server", 0));

        // the like stays marked when the chat is opened again
        assertEquals(activity.getResources().getColor(R.color.colorLikeRed),
                ((TextView) row(open(1), 0).findViewById(R.id.messageLikeCount)).getCurrentTextColor());
    }

    /**
     * Reads the like count "lk" from element 1 of a load_messages.php answer around the fixed
     * position. It wraps checked exceptions so it can sit inside a waitUntil lambda.
     */
    int seedLikes() {
        try {
            return new JSONArray(chat("load_messages.php", "lat", LAT, "lon", LON, "radius", "2")).getJSONObject(1).getInt("lk");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void ownMessageCanBeDeletedAndSomeoneElsesReported() throws Exception {
        // This first screen is opened only to get this device's user id, so a message can be
        // seeded as the user's own before the chat under test loads both.
        Message_Activity probe = open(0);
        message(probe.computeUserId(), "mine", LAT, LON);
        message("9000123", "spam", LAT, LON);
        Message_Activity activity = open(2);
        // Row 1 is the older, own message, whose menu offers delete first; deleting reloads and
        // leaves only the other user's message.
        row(activity, 1).findViewById(R.id.messageMore).performClick();
        assertEquals(activity.getString(R.string.delete_text), dialog().getListView().getAdapter().getItem(0));
        dialog().getListView().performItemClick(null, 0, 0);
        waitUntil(() -> !activity.isLoading && Message_Activity.messageList.size() == 1);
        assertEquals("spam", Message_Activity.messageList.get(0).text);

        // a report the server does not take is not shown as done
        String path = "communities/chat/report_message.php";
        server.SeerServer.Route report = server.routes.get(path);
        // Swapping the report route for one that throws makes the request fail, and the toast
        // count must stay the same. The original route is then restored, so the next report
        // succeeds, empties the list and shows the report toast.
        server.routes.put(path, f -> { throw new java.io.IOException("down"); });
        int toasts = ShadowToast.shownToastCount();
        row(activity, 0).findViewById(R.id.messageMore).performClick();
        dialog().getListView().performItemClick(null, 0, 0);
        awaitTasks();
        assertEquals(toasts, ShadowToast.shownToastCount());
        server.routes.put(path, report);
        row(activity, 0).findViewById(R.id.messageMore).performClick();
        assertEquals(activity.getString(R.string.report_text), dialog().getListView().getAdapter().getItem(0));
        dialog().getListView().performItemClick(null, 0, 0);
        waitUntil(() -> !activity.isLoading && Message_Activity.messageList.isEmpty());
        assertEquals(activity.getString(R.string.chat_report_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersALinkToTheMessage() throws Exception {
        String id = message("9000123", "Accident ahead", LAT, LON);
        Message_Activity activity = open(1);
        row(activity, 0).findViewById(R.id.messageShare).performClick();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Accident ahead https://seer.page.link?link="));
        String deepLink = Uri.parse(text.substring(text.indexOf(' ') + 1)).getQueryParameter("link");
        assertEquals("msgid=" + id, Uri.parse(deepLink).getSchemeSpecificPart().split("&")[2]);
    }

    @Test
    public void premiumGatesStayInForceForANonSubscriber() throws Exception {
        // A user without a subscription who selects tab 1 gets the VIP dialog. Its positive button
        // starts Pay_Activity for result, and both answers put the selection back on tab 0.
        Message_Activity activity = open(0);
        activity.tabLayout.getTabAt(1).select();
        idle();
        assertEquals(activity.getString(R.string.blocked_vip_chat_new),
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Pay_Activity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals(0, activity.tabLayout.getSelectedTabPosition());
        assertEquals("0", activity.vipStatus);

        activity.tabLayout.getTabAt(1).select();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, activity.tabLayout.getSelectedTabPosition());

        // Moving the radius bar to 6 is pulled back to 2 and shows the range dialog. That dialog's
        // positive button also goes to Pay_Activity; none of this grants subscription or VIP.
        activity.seekBar.setProgress(6);
        idle();
        assertEquals(2, activity.seekBar.getProgress());
        assertEquals(activity.getString(R.string.blocked_all_diapasone_new),
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Pay_Activity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertFalse(activity.hasSubscription || activity.hasVip);
    }

    @Test
    public void aPaidResultOpensTheVipChatAndTheRadius() throws Exception {
        // The message posted with vip 1 shows only in tab 1. The other message lies outside the
        // radius first used but inside it once the bar is at 4.
        chat("create_message.php", "user_id", "9000123", "text", "vip near", "lat", LAT, "lon", LON, "vip", "1");
        message("9000123", "60 km away", "55.79", "50.07");
        Message_Activity activity = open(0);
        // A Pay_Activity result with request code 1 and payStat 1 unlocks the VIP tab and the
        // larger radius.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("payStat", 1));
        activity.tabLayout.getTabAt(1).select();
        waitUntil(() -> !activity.isLoading && Message_Activity.messageList.size() == 1);
        assertEquals("vip near", Message_Activity.messageList.get(0).text);
        assertEquals(activity.getString(R.string.vip_chat_toast), ShadowToast.getTextOfLatestToast());
        activity.tabLayout.getTabAt(0).select();
        waitUntil(() -> !activity.isLoading && Message_Activity.messageList.isEmpty());
        activity.seekBar.setProgress(4);
        waitUntil(() -> !activity.isLoading && Message_Activity.messageList.size() == 1);
        assertEquals("60 km away", Message_Activity.messageList.get(0).text);
    }
}
