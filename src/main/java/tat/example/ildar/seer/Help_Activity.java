/*
 * Shows the help screen, keeps the display on, and fills textView4 with the faq2 string. onCreate
 * creates a SoundPool and loads the click sound. onBackPressed plays it when soundEnabled is set
 * and then finishes, and onDestroy releases the pool.
 */
package tat.example.ildar.seer;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.HelpSoundLoadListener;

public class Help_Activity extends AppCompatActivity
{
    //спецэффекты
    public SoundPool sound;
    public int clickSoundId;
    public boolean soundEnabled;
    /**
     * Действие при нажатие на кнопку "Назад" с добавлением звука клика
     */
    @Override
    public void onBackPressed()
    {
        if(soundEnabled)
        {
            // Same click as the other screens: volume 0.12 per channel, no loop.
            sound.play(clickSoundId, (float) 0.12, (float) 0.12, 1 /* priority */, 0, 1f /* rate */);
        }
        finish();
    }

    @Override
    public void onDestroy()
    {
        // Frees the SoundPool created in onCreate before the activity is torn down.
        sound.release();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        sound = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

        sound.setOnLoadCompleteListener(new HelpSoundLoadListener(this));
        clickSoundId = sound.load(this, R.raw.click, 1);
        TextView faqView = findViewById(R.id.textView4);
        faqView.setText(R.string.faq2);
    }

}
