/*
 * Once the SoundPool reports a load, sets the about screen's soundEnabled flag; sampleId and
 * status are not checked, so a failed load enables sound too.
 */
package app.ui.event.listeners;

import android.media.SoundPool;

import tat.example.ildar.seer.About_Activity;

public final class AboutSoundLoadListener implements SoundPool.OnLoadCompleteListener {

    public final About_Activity activity;

    public AboutSoundLoadListener(About_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundEnabled = true;
    }
}
