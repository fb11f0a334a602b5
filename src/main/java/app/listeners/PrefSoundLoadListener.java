package app.listeners;

import android.media.SoundPool;

import tat.example.ildar.seer.Preference_Activity;

/**
 * Marks sound as ready on Preference_Activity once SoundPool reports a load. sampleId and status
 * are ignored, so any completed load sets it.
 */
public final class PrefSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Preference_Activity activity;

    public PrefSoundLoadListener(Preference_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundEnabled = true;
    }
}
