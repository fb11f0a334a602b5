package app.listeners;

import android.media.SoundPool;

import tat.example.ildar.seer.Other_Profile_Activity;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Other_Profile_Activity activity;

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundEnabled = true;
    }

    public SoundLoadListener(Other_Profile_Activity activity) {
        this.activity = activity;
    }
}
