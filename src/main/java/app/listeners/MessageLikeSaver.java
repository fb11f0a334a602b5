/*
 * Runnable that adds one message's id to the set of liked message ids stored under mesidlike, then
 * asks the activity to update its likes.
 */
package app.listeners;

import java.util.HashSet;
import java.util.Set;

import app.util.AppUtils;
import tat.example.ildar.seer.Message_Activity;

public final class MessageLikeSaver implements Runnable {

    public final Message_Activity.MessageAdapter adapter;
    public final Message_Activity.MessageItem message;


    public MessageLikeSaver(Message_Activity.MessageAdapter adapter, Message_Activity.MessageItem message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final void run() {
        Message_Activity activity = adapter.activity;

        if (activity.prefs.contains("mesidlike")) {
            // The stored set is copied into a new HashSet before adding, so the set read from
            // preferences is not changed in place. An id that is already present is kept only
            // once.
            Set<String> likedIds = new HashSet<>(AppUtils.getStringSet(activity.prefs, "mesidlike"));
            likedIds.add(message.messageId);
            AppUtils.putStringSet(activity.prefs, "mesidlike", likedIds);
        } else {
            // When the key is missing, a one-element set is written.
            Set<String> likedIds = new HashSet<>();
            likedIds.add(message.messageId);
            AppUtils.putStringSet(activity.prefs, "mesidlike", likedIds);
        }

        activity.updateLikes();
    }
}
