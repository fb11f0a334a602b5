/*
 * Opens the options for the shown comment message, after hiding the keyboard. It passes mode 1
 * when the message's author id equals the current user's id and 11 for anyone else's message.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Comment_Activity;

public final class CommentMessageMoreClickListener implements View.OnClickListener {

    public final Comment_Activity activity;


    public CommentMessageMoreClickListener(Comment_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.hideKeyboard();

        if (activity.authorId.equals(activity.computeUserId())) {
            activity.showMessageOptions(activity.messageId, 1);
        } else {
            activity.showMessageOptions(activity.messageId, 11);
        }
    }
}
