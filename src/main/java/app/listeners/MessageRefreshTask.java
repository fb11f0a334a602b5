package app.listeners;

import java.util.List;

import tat.example.ildar.seer.Message_Activity;

public final class MessageRefreshTask implements Runnable {
    public final Message_Activity activity;

    @Override
    public final void run() {
        Message_Activity activity = this.activity;
        List<Message_Activity.MessageItem> messageList = Message_Activity.messageList;
        activity.loadLikedIds();
    }

    public MessageRefreshTask(Message_Activity activity) {
        this.activity = activity;
    }
}
