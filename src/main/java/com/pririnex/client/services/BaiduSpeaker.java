package com.pririnex.client.services;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/** Reads text aloud in Chinese through the platform's speech engine. */
public class BaiduSpeaker implements TextToSpeech.OnInitListener {

    /** Pitch and speed come on a 0..9 scale whose middle, 5, is the engine's normal rate. */
    private static final float NORMAL = 5f;

    private final TextToSpeech tts;

    public BaiduSpeaker(Context context) {
        tts = new TextToSpeech(context, this);
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            tts.setLanguage(Locale.CHINESE);
        }
    }

    public void setPitch(int pitch) {
        tts.setPitch(pitch / NORMAL);
    }

    public void setSpeed(int speed) {
        tts.setSpeechRate(speed / NORMAL);
    }

    public void speak(String text) {
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    public void stop() {
        tts.stop();
    }
}
