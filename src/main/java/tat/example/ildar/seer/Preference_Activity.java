/*
 * Settings screen inflated from the preferences XML resource. It uses the same click-sound pool as
 * the other screens: built in onCreate, played on back only once soundEnabled is true, and
 * released in onDestroy.
 */
package tat.example.ildar.seer;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import app.listeners.PrefSoundLoadListener;

/**
 * Настройки: ключи, типы и значения по умолчанию, которые читает MainLocationSetup
 * из PreferenceManager.getDefaultSharedPreferences.
 */
public class Preference_Activity extends PreferenceActivity
{
    //спецэффекты
    public SoundPool sound;
    public int clickSoundId;
    public boolean soundEnabled;

    @Override
    public void onBackPressed()
    {
        // soundEnabled starts false, so a back press before it is set closes the screen silently.
        if(soundEnabled)
        {
            sound.play(clickSoundId, (float) 0.12, (float) 0.12, 1, 0, 1f);
        }
        finish();
    }

    @Override
    public void onDestroy()
    {
        sound.release();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);

        sound = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        sound.setOnLoadCompleteListener(new PrefSoundLoadListener(this));
        // The returned id is usable at once, but the sample loads in the background. The load
        // listener attached above is called when it finishes.
        clickSoundId = sound.load(this, R.raw.click, 1);
    }
}
