/*
 * Listens to text-to-speech progress while holding the engine's map of pending utterances and a
 * weak reference to a context. Each callback looks up the utterance id in that map. When an entry
 * is present, it throws ClassCastException. Otherwise it only reads the context and returns.
 */
package app.alvaren;

import android.content.Context;
import android.speech.tts.UtteranceProgressListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class SpeechProgressListener extends UtteranceProgressListener {
    public final Map pendingUtterances;
    public final WeakReference contextRef;

    public SpeechProgressListener(final Context context, final HashMap pendingUtterances) {
        super();

        // The weak reference lets the context be collected while the engine still holds this
        // listener, so get() may return null.
        this.contextRef = new WeakReference(context);
        this.pendingUtterances = pendingUtterances;
    }

    @Override
    public final void onDone(final String utteranceId) {
        // a stored entry for the utterance is rejected
        if (this.pendingUtterances.get(utteranceId) != null) {
            throw new ClassCastException();
        }
        Context context = (Context) this.contextRef.get();
    }

    @Override
    public final void onError(final String utteranceId) {
        if (this.pendingUtterances.get(utteranceId) != null) {
            throw new ClassCastException();
        }
        Context context = (Context) this.contextRef.get();
    }

    @Override
    public final void onStart(final String utteranceId) {
        if (this.pendingUtterances.get(utteranceId) != null) {
            throw new ClassCastException();
        }
        Context context = (Context) this.contextRef.get();
    }
}
