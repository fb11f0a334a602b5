/*
 * Robolectric tests of the comment screen against the fake SeerServer. Each test starts from a
 * seeded message by user 9000123 with one comment by 9000456. It opens the screen through open,
 * which waits for the author and comment count to load, then drives clicks, dialogs and
 * pause/resume. Server state is read back through chat calls and serverCount, polled with
 * waitUntil or waitFor because likes and posts reach the server in background tasks.
 * Comment_Activity.comments is read as a static list.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;


import java.util.function.IntSupplier;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.SeerServer;
import server.Users;

public class CommentActivityTest extends SeerTest {

    String messageId;
    ActivityController<Comment_Activity> controller;

    @Before
    public void seedMessage() throws Exception {
        Users.names.clear();
        Users.avatars.clear();
        Users.names.put("9000123", "Ivan");
        Users.names.put("9000456", "Olga");
        // The reply is a JSON array whose first object carries the new message id as mid.
        messageId = new JSONArray(chat("create_message.php", "user_id", "9000123", "text", "Radar here", "lat", "55.79", "lon", "49.12"))
                .getJSONObject(0).getString("mid");
        chat("create_comment.php", "user_id", "9000456", "message_id", messageId, "text", "Thanks");
    }

    Comment_Activity open(int expected) {
        Intent intent = new Intent().putExtra("server", 1).putExtra("messageId", messageId);
        // The controller is kept in a field so a test can pause and resume the same activity.
        controller = Robolectric.buildActivity(Comment_Activity.class, intent).setup();
        Comment_Activity activity = controller.get();
        waitUntil(() -> activity.authorId.equals("9000123") && Comment_Activity.comments.size() == expected);
        return activity;
    }

    static View row(Comment_Activity activity, int i) {
        // Builds a new row view on each call with no view to recycle, so a row fetched after a
        // data change shows the current state.
        return activity.adapter.getView(i, null, activity.listView);
    }

    int serverCount(int element, String key) {
        try {
            // Element 0 of load_comments is the message itself and element 1 the first comment, as
            // the like test reads them. Checked exceptions are wrapped so the call fits an
            // IntSupplier.
            return new JSONArray(chat("load_comments.php", "message_id", messageId)).getJSONObject(element).getInt(key);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static void waitFor(int expected, IntSupplier value) {
        waitUntil(() -> value.getAsInt() == expected);
    }

    @Test
    public void openShowsTheMessageOnTopAndItsComments() throws Exception {
        Comment_Activity activity = open(1);
        assertEquals("Ivan", text(activity.getWindow().getDecorView(), R.id.commentAuthor));
        assertEquals("Radar here", text(activity.getWindow().getDecorView(), R.id.commentMessageText));
        assertNotNull(activity.avatarView.getDrawable());
        // A message without a photo keeps the image view hidden.
        assertEquals(View.GONE, activity.imageView.getVisibility());
        assertEquals("Olga", text(row(activity, 0), R.id.commentItemAuthor));
        assertEquals("Thanks", text(row(activity, 0), R.id.commentItemText));

        // a message with a photo shows it on top
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        // A 60 by 40 JPEG is posted through the route directly, because the image is sent as a
        // file part built here with SeerServer.Form.
        android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
        SeerServer.Form form = new SeerServer.Form();
        form.fields.put("user_id", "9000123");
        form.files.put("image", jpeg.toByteArray());
        messageId = new JSONArray(server.routes.get("communities/chat/create_message.php").handle(form))
                .getJSONObject(0).getString("mid");
        Comment_Activity photo = open(0);
        assertEquals(View.VISIBLE, photo.imageView.getVisibility());
        // Waits for the decoded picture and checks its width of 60 against the uploaded bitmap.
        waitUntil(() -> photo.imageView.getDrawable() != null && photo.imageView.getDrawable().getIntrinsicWidth() == 60);
    }

    @Test
    public void messageAndCommentLikesToggleAndTellTheServer() {
        Comment_Activity activity = open(1);
        activity.likeIcon.performClick();
        // The count updates on screen at once. The server side is then polled, since the like
        // travels in a background request.
        assertEquals("1", activity.likeCountView.getText().toString());
        waitFor(1, () -> serverCount(0, "lk"));
        activity.likeIcon.performClick();
        // Unliking back to zero shows an empty count, not "0".
        assertEquals("", activity.likeCountView.getText().toString());
        waitFor(0, () -> serverCount(0, "lk"));

        View row = row(activity, 0);
        row.findViewById(R.id.commentItemLike).performClick();
        assertEquals("1", text(row, R.id.commentItemLikeCount));
        waitFor(1, () -> serverCount(1, "lk"));
        waitUntil(() -> Comment_Activity.comments.get(0).likes == 1);
        // The row is rebuilt so its like button reflects the updated comment.
        row = row(activity, 0);
        row.findViewById(R.id.commentItemLike).performClick();
        assertEquals("", text(row, R.id.commentItemLikeCount));
        waitFor(0, () -> serverCount(1, "lk"));
        waitUntil(() -> Comment_Activity.comments.get(0).likes == 0);
    }

    @Test
    public void writingACommentAsksForANicknameThenCommentAndReplyAppear() throws Exception {
        Comment_Activity activity = open(1);
        activity.findViewById(R.id.commentWrite).performClick();
        // With no nickname yet, the dialog's positive button sends the user to
        // My_Profile_Activity.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(My_Profile_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Users.names.put(activity.computeUserId(), "Me");
        // Pause and resume make the screen fetch the profile again and pick up the nickname just
        // stored on the fake server.
        controller.pause().resume();
        waitUntil(() -> activity.nickname.equals("Me"));

        activity.findViewById(R.id.commentWrite).performClick();
        ((EditText) dialog().findViewById(R.id.editcomment)).setText("Still there");
        press(DialogInterface.BUTTON_POSITIVE);
        // The new comment is appended after Olga's, at row 1.
        waitUntil(() -> Comment_Activity.comments.size() == 2);
        assertEquals("Me", text(row(activity, 1), R.id.commentItemAuthor));

        click(activity, R.id.commentReply);
        assertEquals(View.VISIBLE, activity.replyLayout.getVisibility());
        activity.replyInput.setText("Where exactly?");
        click(activity, R.id.replySend);
        waitUntil(() -> Comment_Activity.comments.size() == 3);
        // The reply is addressed to the message author, shown with an arrow before the name.
        assertEquals("→ Ivan", text(row(activity, 2), R.id.commentItemTo));
        assertEquals("Where exactly?", text(row(activity, 2), R.id.commentItemText));
        assertEquals(View.GONE, activity.replyLayout.getVisibility());

        click(activity, R.id.replySend);
        // Sending with the field empty shows the please_enter_text toast.
        assertEquals(activity.getString(R.string.please_enter_text), ShadowToast.getTextOfLatestToast());

        // a reply the server does not take stays in the line
        server.routes.put("communities/chat/create_comment.php", f -> { throw new java.io.IOException("down"); });
        click(activity, R.id.commentReply);
        activity.replyInput.setText("Lost?");
        click(activity, R.id.replySend);
        awaitTasks();
        // After a failed post, the typed text and the open reply bar both stay, so nothing is
        // lost.
        assertEquals("Lost?", activity.replyInput.getText().toString());
        assertEquals(View.VISIBLE, activity.replyLayout.getVisibility());
    }

    @Test
    public void ownCommentIsDeletedOthersReportedAndAReportedMessageCloses() throws Exception {
        // probe is opened only to learn the id computeUserId returns, so a comment can be seeded
        // as the test user.
        Comment_Activity probe = open(1);
        chat("create_comment.php", "user_id", probe.computeUserId(), "message_id", messageId, "text", "mine");
        Comment_Activity activity = open(2);
        row(activity, 1).findViewById(R.id.commentItemMore).performClick();
        // For the user's own comment, the first menu item is delete.
        assertEquals(activity.getString(R.string.delete_text), dialog().getListView().getAdapter().getItem(0));
        dialog().getListView().performItemClick(null, 0, 0);
        waitUntil(() -> Comment_Activity.comments.size() == 1);

        row(activity, 0).findViewById(R.id.commentItemMore).performClick();
        // For someone else's comment, the first item is report, and reporting also drops it from
        // the list.
        assertEquals(activity.getString(R.string.report_text), dialog().getListView().getAdapter().getItem(0));
        dialog().getListView().performItemClick(null, 0, 0);
        waitUntil(() -> Comment_Activity.comments.isEmpty());

        click(activity, R.id.commentMore);
        dialog().getListView().performItemClick(null, 0, 0);
        waitUntil(activity::isFinishing);
        // The reported message no longer comes back for this user: the feed holds only the one
        // object with empty mn and rm "0".
        assertEquals("[{\"mn\":\"\",\"rm\":\"0\"}]", chat("load_messages.php", "user_id", activity.computeUserId(),
                "lat", "55.79", "lon", "49.12", "radius", "2"));
    }

    @Test
    public void ownMessageDeletedFromTheCommentScreenIsGone() throws Exception {
        Comment_Activity probe = open(1);
        messageId = new JSONArray(chat("create_message.php", "user_id", probe.computeUserId(), "text", "my own"))
                .getJSONObject(0).getString("mid");
        Intent intent = new Intent().putExtra("server", 1).putExtra("messageId", messageId);
        Comment_Activity own = Robolectric.buildActivity(Comment_Activity.class, intent).setup().get();
        // Waits until the loaded author is the test user, so the menu offers delete.
        waitUntil(() -> own.authorId.equals(own.computeUserId()));
        click(own, R.id.commentMore);
        assertEquals(own.getString(R.string.delete_text), dialog().getListView().getAdapter().getItem(0));
        dialog().getListView().performItemClick(null, 0, 0);
        waitUntil(own::isFinishing);
        // Deleting the message removes it along with its comment: load_comments, which otherwise
        // starts with the message, returns an empty array.
        assertEquals("[]", chat("load_comments.php", "message_id", messageId));
    }

    @Test
    public void authorsAndPhotoOpenTheirScreens() throws Exception {
        // A third comment by 9000789 names 9000123 as parent_id, so row 1 carries a target that
        // opens that user.
        chat("create_comment.php", "user_id", "9000789", "message_id", messageId, "text", "@Ivan", "parent_id", "9000123");
        Comment_Activity activity = open(2);
        click(activity, R.id.commentAuthor);
        assertEquals("9000123", shadowOf(activity).getNextStartedActivity().getStringExtra("userId"));
        row(activity, 0).findViewById(R.id.commentItemAuthor).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(Other_Profile_Activity.class.getName(), profile.getComponent().getClassName());
        assertEquals("9000456", profile.getStringExtra("userId"));
        row(activity, 1).findViewById(R.id.commentItemTo).performClick();
        assertEquals("9000123", shadowOf(activity).getNextStartedActivity().getStringExtra("userId"));

        activity.imageView.performClick();
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(Open_Image_Activity.class.getName(), image.getComponent().getClassName());
        // The photo screen gets the large image address built from the server base and the message
        // id.
        assertEquals(server.baseUrl() + "images/message/large/" + messageId + ".jpg", image.getStringExtra("image_url"));
    }
}
