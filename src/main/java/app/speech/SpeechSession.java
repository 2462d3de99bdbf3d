package app.speech;

/**
 * A running voice-typing session as the silence stop (UiActionRunnable case 18) sees it; the
 * recognizer engine speech.SpeechRecognizerController is the one implementation.
 */
public interface SpeechSession {
    /** Ends listening and hands on what was heard so far as the final result. */
    void stop();
}
