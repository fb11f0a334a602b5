/*
 * Once the SoundPool reports a load, sets the help screen's soundEnabled flag; sampleId and status
 * are not checked, so a failed load enables sound too.
 */
package app.listeners;

import android.media.SoundPool;

import tat.example.ildar.seer.Help_Activity;

public final class HelpSoundLoadListener implements SoundPool.OnLoadCompleteListener {

    public final Help_Activity activity;

    public HelpSoundLoadListener(Help_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundEnabled = true;
    }
}
