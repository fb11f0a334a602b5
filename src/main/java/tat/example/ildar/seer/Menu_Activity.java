/*
 * Shows a menu of nine buttons that each open one screen. onClick maps the tapped button id to an
 * activity class and forwards the server number and the lat/lon strings from the intent that
 * started this menu. A SoundPool built in onCreate plays a quiet click on each button press and on
 * back, and is released in onDestroy.
 */
package tat.example.ildar.seer;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.MenuSoundLoadListener;

/**
 * Меню: открывает экраны, которые больше ничто не открывает, и передаёт им
 * текущую позицию и сервер, с которыми его открыла карта.
 */
public class Menu_Activity extends AppCompatActivity implements View.OnClickListener
{
    //спецэффекты
    public SoundPool sound;
    public int clickSoundId;
    public boolean soundEnabled;

    public void playClickSound()
    {
        if(soundEnabled)
        {
            // Plays at volume 0.12 on both channels with priority 1, no loop and normal rate,
            // using the id returned by load in onCreate; while soundEnabled is false (its default)
            // nothing plays.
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
        // Frees the pool's resources before the activity goes away.
        sound.release();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_activity);

        sound = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        sound.setOnLoadCompleteListener(new MenuSoundLoadListener(this));
        clickSoundId = sound.load(this, R.raw.click, 1);

        // Every id here must also be matched in onClick, otherwise a tap falls through to the
        // final else and opens About_Activity.
        int[] buttons = {R.id.menuChat, R.id.menuCity, R.id.menuProfile, R.id.menuTech, R.id.menuPremium,
                R.id.menuSettings, R.id.menuPrivacy, R.id.menuHelp, R.id.menuAbout};
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view)
    {
        playClickSound();
        Class<?> screen;
        int id = view.getId();
        if (id == R.id.menuChat) {
            screen = Message_Activity.class;
        } else if (id == R.id.menuCity) {
            screen = City_Activity.class;
        } else if (id == R.id.menuProfile) {
            screen = My_Profile_Activity.class;
        } else if (id == R.id.menuTech) {
            screen = Tech_Activity.class;
        } else if (id == R.id.menuPremium) {
            screen = Pay_Activity.class;
        } else if (id == R.id.menuSettings) {
            screen = Preference_Activity.class;
        } else if (id == R.id.menuPrivacy) {
            screen = Privacy_Activity.class;
        } else if (id == R.id.menuHelp) {
            screen = Help_Activity.class;
        } else {
            screen = About_Activity.class;
        }
        Intent from = getIntent();
        Intent intent = new Intent(this, screen);
        // A missing server extra becomes 1, and missing lat/lon strings are passed on as null.
        intent.putExtra("server", from.getIntExtra("server", 1));
        intent.putExtra("lat", from.getStringExtra("lat"));
        intent.putExtra("lon", from.getStringExtra("lon"));
        startActivity(intent);
    }
}
