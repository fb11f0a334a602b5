/*
 * Opens the large version of a chat message's image. A click plays the click sound and then starts
 * the image viewer activity, passing it a URL built from the activity's base URL and the message's
 * image id.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.Message_Activity;
import tat.example.ildar.seer.Open_Image_Activity;

public final class MessageImageClickListener implements View.OnClickListener {

    public final Message_Activity.MessageAdapter adapter;
    public final Message_Activity.MessageItem message;

    public MessageImageClickListener(final Message_Activity.MessageAdapter adapter,
                                     final Message_Activity.MessageItem message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override public void onClick(final View v) {
        Message_Activity activity = adapter.activity;
        activity.playClickSound();
        Intent intent = new Intent(activity, Open_Image_Activity.class);
        // The URL is plain concatenation with no separator added, so baseUrl is expected to end in
        // a slash; image id 42 yields <base>images/message/large/42.jpg.
        intent.putExtra("image_url", activity.baseUrl + "images/message/large/" + message.imageId + ".jpg");
        activity.startActivity(intent);
    }
}
