package app.listeners;

import tat.example.ildar.seer.Comment_Activity;

public class EmptyBitmapListener implements c.d.a.e_2 {

    public EmptyBitmapListener(Comment_Activity comment_Activity) {
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }
}
