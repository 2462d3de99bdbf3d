/*
 * Checked exception with a fixed message, caught when starting recognition.
 */
package com.obdarel.eazytype.hindi.free.stt;

public class SpeechRecognitionNotAvailable extends Exception {
    public SpeechRecognitionNotAvailable() {
        super("Speech recognition not available");
    }
}
