package app.listeners;

import android.graphics.Bitmap;

import tat.example.ildar.seer.Comment_Activity;

public class BitmapLoadListener implements c.d.a.e_2 {

    public final Comment_Activity commentActivity;


    public BitmapLoadListener(Comment_Activity commentActivity) {
        this.commentActivity = commentActivity;
    }

    @Override
    public void a() {
        Comment_Activity commentActivity = this.commentActivity;
        Bitmap avatarBitmap = commentActivity.loadBitmap(commentActivity.authorId, commentActivity.authorName);
        commentActivity.avatarView.setImageBitmap(avatarBitmap);
    }

    @Override
    public void b() {
    }
}
