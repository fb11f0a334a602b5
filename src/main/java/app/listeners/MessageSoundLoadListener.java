/*
 * Sound pool load callback that enables sound on the message screen once a sample finishes
 * loading, without checking sampleId or status.
 */
package app.listeners;

import android.media.SoundPool;

import tat.example.ildar.seer.Message_Activity;

public final class MessageSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Message_Activity activity;

    public MessageSoundLoadListener(Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundEnabled = true;
    }
}
