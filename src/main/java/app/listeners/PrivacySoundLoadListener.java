package app.listeners;

import android.media.SoundPool;

import tat.example.ildar.seer.Privacy_Activity;

/**
 * Marks sound as ready on Privacy_Activity once SoundPool reports a load. sampleId and status are
 * ignored, so any completed load sets it.
 */
public final class PrivacySoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Privacy_Activity activity;

    public PrivacySoundLoadListener(Privacy_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundEnabled = true;
    }
}
