/*
 * Marks sound as usable on Open_Image_Activity once the SoundPool reports a finished load,
 * whatever sampleId or status it passes.
 */
package app.listeners;

import android.media.SoundPool;

import tat.example.ildar.seer.Open_Image_Activity;

public final class OpenImageSoundLoadListener implements SoundPool.OnLoadCompleteListener {

    public final Open_Image_Activity activity;

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundEnabled = true;
    }

    public OpenImageSoundLoadListener(Open_Image_Activity activity) {
        this.activity = activity;
    }
}
