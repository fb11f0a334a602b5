package app.listeners;

import android.media.SoundPool;

import tat.example.ildar.seer.My_Profile_Activity;

public final class SoundLoadedListener implements SoundPool.OnLoadCompleteListener {

    public final My_Profile_Activity profileActivity;


    public SoundLoadedListener(My_Profile_Activity profileActivity) {
        this.profileActivity = profileActivity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        profileActivity.soundEnabled = true;
    }
}
