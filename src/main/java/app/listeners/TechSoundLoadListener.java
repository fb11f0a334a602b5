/*
 * SoundPool load callback for the tech support screen; it sets soundEnabled to true on every
 * completion, whatever sampleId and status are.
 */
package app.listeners;

import android.media.SoundPool;

import tat.example.ildar.seer.Tech_Activity;

public final class TechSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Tech_Activity activity;

    public TechSoundLoadListener(Tech_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundEnabled = true;
    }
}
