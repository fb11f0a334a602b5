package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/** Строка шторки: профиль пользователя. */
public final class AvatarView3ClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public AvatarView3ClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.isInBackground = true;
        activity.playClickSound();
        activity.openProfileScreen(activity.lastCommentAuthorId);
    }
}
