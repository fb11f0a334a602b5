/*
 * Sound pool load callback that enables sound on the menu screen once a sample finishes loading,
 * without checking sampleId or status.
 */
package app.listeners;

import android.media.SoundPool;

import tat.example.ildar.seer.Menu_Activity;

public final class MenuSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Menu_Activity activity;

    public MenuSoundLoadListener(Menu_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundEnabled = true;
    }
}
