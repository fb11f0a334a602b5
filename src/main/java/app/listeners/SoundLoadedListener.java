package app.listeners;

import android.media.SoundPool;

import tat.example.ildar.seer.My_Profile_Activity;

public final class SoundLoadedListener implements SoundPool.OnLoadCompleteListener {

    public final My_Profile_Activity activity;

    public SoundLoadedListener(My_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundEnabled = true;
    }
}
