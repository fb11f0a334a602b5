package app.listeners;

import android.media.SoundPool;

import tat.example.ildar.seer.Pay_Activity;

/**
 * Marks sound as ready on Pay_Activity once SoundPool reports a load. status is not read, so any
 * completed load sets the flag.
 */
public final class PaySoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Pay_Activity activity;

    public PaySoundLoadListener(Pay_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundEnabled = true;
    }
}
