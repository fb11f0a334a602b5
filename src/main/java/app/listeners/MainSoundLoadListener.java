/*
 * Marks sound as usable on Main_Activity once the SoundPool reports a finished load, whatever
 * sampleId or status it passes.
 */
package app.listeners;

import android.media.SoundPool;

import tat.example.ildar.seer.Main_Activity;

public final class MainSoundLoadListener implements SoundPool.OnLoadCompleteListener {

    public final Main_Activity activity;

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        this.activity.soundEnabled = true;
    }

    public MainSoundLoadListener(Main_Activity activity) {
        this.activity = activity;
    }
}
