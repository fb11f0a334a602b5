/*
 * Shows one picture full screen. Picasso loads the address from the image_url extra into the view,
 * and once loading succeeds the ImageZoomer wrapped around that view is told to update. A
 * SoundPool holding the click sample is built in onCreate and released in onDestroy. The close
 * button and the sound-load callback are separate listener objects that each receive this
 * activity.
 */
package tat.example.ildar.seer;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import app.listeners.OpenImageCloseListener;
import app.listeners.OpenImageSoundLoadListener;
import app.photo.gesture.ImageZoomer;

/**
 * Просмотр картинки на весь экран с увеличением (щипок, двойное касание). Extra "image_url" — полный адрес картинки.
 */
public class Open_Image_Activity extends AppCompatActivity {

    public boolean soundEnabled;
    public SoundPool soundPool;
    public int clickSoundId;
    public ImageView imageView;
    public ImageZoomer zoomer;

    /**
     * Plays at 12% volume on both channels, with priority 1, no loop and normal rate. Does nothing
     * while soundEnabled is still false, its default.
     */
    public final void playClickSound() {
        if (soundEnabled) {
            soundPool.play(clickSoundId, 0.12F, 0.12F, 1, 0, 1.0F);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_image_activity);
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new OpenImageSoundLoadListener(this));
        clickSoundId = soundPool.load(this, R.raw.click, 1);

        imageView = findViewById(R.id.openImageView);
        zoomer = new ImageZoomer(imageView);
        findViewById(R.id.closeImageButton).setOnClickListener(new OpenImageCloseListener(this));
        Picasso.with(this).load(getIntent().getStringExtra("image_url")).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                // Runs only after the bitmap is in the view, so the zoomer works on the loaded
                // image. On error nothing is done and the zoomer is left as it was built.
                zoomer.update();
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    public void onDestroy() {
        soundPool.release();
        super.onDestroy();
    }
}
