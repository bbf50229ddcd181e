package com.fenviro.android.tv.ui.custom;

import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.widget.ImageView;

/**
 * The voice search button: once the microphone may be used, it listens for speech.
 */
public class CustomMic extends ImageView {
    public SpeechRecognizer recognizer;

    public CustomMic(Context context) {
        super(context);
    }

    /** With the permission granted, listening starts and the button shows it. */
    public static void onPermissionResult(CustomMic mic, boolean granted) {
        // When denied, nothing changes and no recognizer is created.
        if (!granted) {
            return;
        }
        // Created on the first grant and reused on later ones.
        if (mic.recognizer == null) {
            mic.recognizer = SpeechRecognizer.createSpeechRecognizer(mic.getContext());
        }
        mic.recognizer.startListening(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
        // Activated marks the button as listening.
        mic.setActivated(true);
    }
}
