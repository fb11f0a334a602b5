package app.listeners;

import java.util.HashSet;

import app.util.AppUtils;
import tat.example.ildar.seer.Message_Activity;

public final class SaveHiddenMessage implements Runnable {

    public final Message_Activity.MessageAdapter messageHolder;
    public final Message_Activity.MessageItem messageItem;


    public SaveHiddenMessage(Message_Activity.MessageAdapter messageHolder, Message_Activity.MessageItem messageItem) {
        this.messageHolder = messageHolder;
        this.messageItem = messageItem;
    }

    @Override
    public final void run() {
        Message_Activity.MessageAdapter messageAdapter = messageHolder;
        Message_Activity.MessageItem message = messageItem;

        String id = message.messageId;
        Message_Activity msgActivity = messageAdapter.activity;

        if (msgActivity.prefs.contains("mesidlike")) {
            HashSet likes = new HashSet(AppUtils.getStringSet(msgActivity.prefs, "mesidlike"));
            likes.add(id);
            AppUtils.putStringSet(msgActivity.prefs, "mesidlike", likes);
        } else {
            HashSet likes = new HashSet();
            likes.add(id);
            AppUtils.putStringSet(msgActivity.prefs, "mesidlike", likes);
        }

        msgActivity.updateLikes();
    }
}
