/*
 * SoundPool load callback that marks the comment screen's sound as loaded; it sets soundLoaded to
 * true whatever sampleId or status is reported.
 */
package app.listeners;

import android.media.SoundPool;

import tat.example.ildar.seer.Comment_Activity;

public final class CommentSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Comment_Activity activity;

    public CommentSoundLoadListener(Comment_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundLoaded = true;
    }
}
