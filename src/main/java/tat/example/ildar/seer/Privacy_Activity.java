/*
 * Privacy screen whose only action is the reset button, handled by PrivacyResetClickListener. It
 * plays the click on back once soundEnabled is set and releases its SoundPool when destroyed.
 */
package tat.example.ildar.seer;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.PrivacyResetClickListener;
import app.listeners.PrivacySoundLoadListener;

public class Privacy_Activity extends AppCompatActivity
{
    //спецэффекты
    public SoundPool sound;
    public int clickSoundId;
    public boolean soundEnabled;

    public void playClickSound()
    {
        if(soundEnabled)
        {
            sound.play(clickSoundId, (float) 0.12, (float) 0.12, 1, 0, 1f);
        }
    }

    @Override
    public void onBackPressed()
    {
        playClickSound();
        finish();
    }

    @Override
    public void onDestroy()
    {
        // Frees the sample and the pool when the screen goes away. BaseScreensTest checks this
        // through the pool's state after destroy.
        sound.release();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_activity);

        sound = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        sound.setOnLoadCompleteListener(new PrivacySoundLoadListener(this));
        clickSoundId = sound.load(this, R.raw.click, 1);

        findViewById(R.id.resetPrivacyButton).setOnClickListener(new PrivacyResetClickListener(this));
    }
}
