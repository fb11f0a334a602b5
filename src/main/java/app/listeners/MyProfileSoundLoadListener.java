/*
 * Sets soundEnabled on the profile screen when SoundPool reports that a sample load has completed.
 * The sample id and status are not examined.
 */
package app.listeners;

import android.media.SoundPool;

import tat.example.ildar.seer.My_Profile_Activity;

public final class MyProfileSoundLoadListener implements SoundPool.OnLoadCompleteListener {

    public final My_Profile_Activity activity;

    public MyProfileSoundLoadListener(My_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundEnabled = true;
    }
}
