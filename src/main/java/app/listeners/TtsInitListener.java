/*
 * Finishes speech setup once the engine reports SUCCESS and tts is still set. It applies the
 * device's default locale, then passes "tts" to MainStateUpdater. Any other status leaves the
 * engine as it was.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import tat.example.ildar.seer.Main_Activity;

/** Голос готов: язык устройства, флаг ttsReady. */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final Main_Activity activity;

    public TtsInitListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS && activity.tts != null) {
            activity.tts.setLanguage(Locale.getDefault());
            new MainStateUpdater(activity).onStateUpdate("tts");
        }
    }
}
