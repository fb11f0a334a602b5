/*
 * Picasso callback for the comment author's avatar. When loading fails, it shows a letter avatar
 * built from the author's id and name, and success needs no action.
 */
package app.listeners;

import com.squareup.picasso.Callback;

import tat.example.ildar.seer.Comment_Activity;

public class CommentAvatarListener implements Callback {

    public final Comment_Activity activity;


    public CommentAvatarListener(Comment_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        activity.avatarView.setImageBitmap(activity.letterAvatar(activity.authorId, activity.authorName));
    }

    @Override
    public void onSuccess() {
    }
}
