/*
 * Marks sound as usable on City_Activity once the SoundPool reports a finished load, whatever
 * sampleId or status it passes.
 */
package app.listeners;

import android.media.SoundPool;

import tat.example.ildar.seer.City_Activity;

public final class CitySoundLoadListener implements SoundPool.OnLoadCompleteListener {

    public final City_Activity activity;

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundEnabled = true;
    }

    public CitySoundLoadListener(City_Activity activity) {
        this.activity = activity;
    }
}
