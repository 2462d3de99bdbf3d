/*
 * Receives the TextToSpeech start status. Success needs no action; any other status goes to the
 * engine log, which writes only when logging is on.
 */
package speech;

import android.speech.tts.TextToSpeech;

import logging.Logger;

/** Told when the TextToSpeech engine has started; a failed start is only logged. */
public class TtsInitListener implements TextToSpeech.OnInitListener {
    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            Logger.log(TtsInitListener.class.getSimpleName(), "TextToSpeech init failed: " + status);
        }
    }
}
