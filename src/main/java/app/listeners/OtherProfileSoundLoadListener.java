/*
 * Sets soundEnabled on the other-profile activity when the SoundPool reports a finished load.
 * sampleId and status are not checked, so any completion sets the flag.
 */
package app.listeners;

import android.media.SoundPool;

import tat.example.ildar.seer.Other_Profile_Activity;

public final class OtherProfileSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Other_Profile_Activity activity;

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundEnabled = true;
    }

    public OtherProfileSoundLoadListener(Other_Profile_Activity activity) {
        this.activity = activity;
    }
}
