/*
 * Exercises the support chat screen end to end. It sends an empty message and then a real one
 * through the send dialog, and waits for the reloaded rows. It then adds a support answer straight
 * through the server route and relaunches the screen to see both sides of the exchange.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.SeerServer;

public class TechActivityTest extends SeerTest {

    /**
     * The text goes into messageInput only after the click has shown the dialog. The positive
     * button then sends it.
     */
    private static void send(Tech_Activity activity, String text) {
        click(activity, R.id.otpravitButton);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        activity.messageInput.setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void sendMessageAndReadReply() throws Exception {
        Tech_Activity activity = launch(Tech_Activity.class, new Intent());
        // an empty first message stores nothing; the next one shows in the first user row after the reload
        send(activity, "");
        // Lets the empty send finish its background work so it cannot interleave with the next
        // send.
        awaitTasks();
        send(activity, "Camera list is empty");
        assertEquals(activity.getString(R.string.send_support_toast), ShadowToast.getTextOfLatestToast());
        waitUntil(() -> activity.userView1.getText().toString().equals("You Camera list is empty"));
        assertEquals("", activity.userView2.getText().toString());

        // support answers; reopening the screen shows the exchange
        SeerServer.Form answer = new SeerServer.Form();
        // Must equal the id the activity computes, or the answer lands in another user's thread.
        answer.fields.put("user_id", Tech_Activity.computeUserId(activity));
        answer.fields.put("string_text", "Fixed, thanks");
        server.routes.get("users/answer_user_tech.php").handle(answer);
        // A fresh launch is needed because the first screen never learns of the answer added
        // behind it.
        Tech_Activity again = launch(Tech_Activity.class, new Intent());
        waitUntil(() -> again.adminView1.getText().toString().equals("Support: Fixed, thanks"));
        assertEquals("You Camera list is empty", again.userView1.getText().toString());
    }
}
