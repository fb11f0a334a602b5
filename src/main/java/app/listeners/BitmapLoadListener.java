package app.listeners;

import com.squareup.picasso.Callback;

import android.graphics.Bitmap;

import tat.example.ildar.seer.Comment_Activity;

public class BitmapLoadListener implements Callback {

    public final Comment_Activity commentActivity;


    public BitmapLoadListener(Comment_Activity commentActivity) {
        this.commentActivity = commentActivity;
    }

    @Override
    public void onError() {
        Comment_Activity commentActivity = this.commentActivity;
        Bitmap avatarBitmap = commentActivity.letterAvatar(commentActivity.authorId, commentActivity.authorName);
        commentActivity.avatarView.setImageBitmap(avatarBitmap);
    }

    @Override
    public void onSuccess() {
    }
}
