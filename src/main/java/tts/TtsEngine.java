/*
 * Plain holder of the speech output's objects and settings, with no logic of its own. Its public
 * fields start null or zero until something assigns them, and the methods using them read them
 * directly.
 */
package tts;

import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import java.util.HashMap;
import java.util.Locale;

import app.alvaren.SpeechProgressListener;
import speech.TtsInitListener;

/**
 * The speech output's state: VoiceController's 4-argument constructor creates the TextToSpeech
 * from it once, setLocale switches its locale and say speaks through it.
 */
public class TtsEngine {
    public TtsInitListener initListener;
    public TextToSpeech textToSpeech;
    public SpeechProgressListener progressListener;
    /** Callbacks by utterance id, shared with progressListener. */
    public HashMap pendingUtterances;
    public Locale locale;
    public Voice voice;
    /** The audio stream, an AudioManager.STREAM_* value. */
    public int streamType;
}
