/*
 * Checked exception that carries a caller-supplied speech recognition error message.
 */
package com.obdarel.eazytype.hindi.free.stt;

public class SpeechRecognitionException extends Exception {
    public SpeechRecognitionException(String errorMessage) {
        super(errorMessage);
    }
}
