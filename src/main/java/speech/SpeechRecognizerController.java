/*
 * Runs one recognition session at a time. init must run first: it builds the silence timer and, if
 * a recognition service exists, the recognizer with this object as its listener. While listening,
 * each non-blank partial result is saved and restarts the timer. The session ends through finish
 * on a final result, on an error, or when stop is called. finish clears the listening flag,
 * cancels the timer, resets the partial text, tells the progress view and commits the trimmed text
 * to the speech view. The listening flag guards every ending path, so callbacks arriving after
 * finish do nothing.
 */
package speech;

import android.content.Context;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import com.obdarel.eazytype.hindi.free.stt.SpeachView;
import com.obdarel.eazytype.hindi.free.stt.ui.SpeechProgressView;

import java.util.List;
import java.util.Locale;

import app.alvaren.DelayedOperation;
import app.speech.SpeechSession;
import logging.Logger;

/**
 * The recognizer engine: owns Android's SpeechRecognizer and is its listener. VoiceController
 * starts it; partial results are kept, the silence stop (DelayedOperation) ends listening after a
 * pause, and the final text goes to the panel's commitRecognizedText.
 */
public class SpeechRecognizerController implements RecognitionListener, SpeechSession {
    /**
     * 4000 ms: the session ends four seconds after speech begins or after the last new partial
     * words, whichever came later.
     */
    public static final long STOP_AFTER_SILENCE_MILLIS = 4000;

    public Context context;
    /** Null when the device has no recognition service. */
    public SpeechRecognizer recognizer;
    public boolean listening;
    public long lastStartTime;
    /** Starts closer together than this are refused. */
    public long throttleMillis = 1200;
    public boolean partialResults = true;
    public Locale locale = Locale.getDefault();
    public SpeechProgressView progressView;
    public SpeachView speachView;
    /** The latest partial text, delivered if listening ends without a final result. */
    public String partialText = "";
    public DelayedOperation delayedStop;

    public void init(Context context) {
        this.context = context;
        // The timer is created before the availability check, so it exists even without a
        // recognition service; finish and the speech callbacks all use it.
        delayedStop = new DelayedOperation(context, STOP_AFTER_SILENCE_MILLIS, this);
        if (SpeechRecognizer.isRecognitionAvailable(context)) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(context);
            recognizer.setRecognitionListener(this);
        }
    }

    /** The silence stop: ends the recognition and delivers the partial text. */
    @Override
    public void stop() {
        // Ignored when no session is active, so a timer firing after finish does not commit a
        // second time.
        if (!listening) {
            return;
        }
        // cancel drops the pending recognition, so no final result arrives to compete with the
        // partial text committed next.
        recognizer.cancel();
        finish(partialText);
    }

    private void finish(String result) {
        // Cleared first, so later onResults, onError or stop calls are stopped by their guards.
        listening = false;
        delayedStop.cancel();
        // Reset so the next session cannot commit words heard in this one.
        partialText = "";
        if (progressView != null) {
            progressView.onResultOrOnError();
        }
        if (speachView != null) {
            // Final results arrive untrimmed, so trimming here means " hello " is committed as
            // "hello".
            speachView.commitRecognizedText(result.trim());
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        // A new session starts with no partial text.
        partialText = "";
        if (progressView != null) {
            progressView.onReadyForSpeech();
        }
    }

    @Override
    public void onBeginningOfSpeech() {
        if (progressView != null) {
            progressView.onBeginningOfSpeech();
        }
        // The silence countdown starts only once speech is heard, so a pause before speaking does
        // not end the session.
        delayedStop.start();
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        if (progressView != null) {
            progressView.onRmsChanged(rmsdB);
        }
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
        if (progressView != null) {
            progressView.onEndOfSpeech();
        }
    }

    @Override
    public void onPartialResults(Bundle partial) {
        List<String> texts = partial.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // Blank or missing partials leave both the saved text and the countdown unchanged.
        if (texts != null && !texts.isEmpty() && !texts.get(0).trim().isEmpty()) {
            partialText = texts.get(0).trim();
            // New words count as speech: the silence countdown starts again.
            delayedStop.start();
        }
    }

    @Override
    public void onResults(Bundle results) {
        if (!listening) {
            return;
        }
        // Only the first hypothesis in the list is used.
        List<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // An empty or missing top result falls back to the last partial text, so the words seen so
        // far are still committed.
        if (texts != null && !texts.isEmpty() && texts.get(0) != null && !texts.get(0).isEmpty()) {
            finish(texts.get(0));
        } else {
            finish(partialText);
        }
    }

    /** An error ends the session with what was heard so far; it is logged, not shown. */
    @Override
    public void onError(int error) {
        if (!listening) {
            return;
        }
        Logger.log(SpeechRecognizerController.class.getSimpleName(), "Recognition error " + error);
        finish(partialText);
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
