/*
 * A checked exception whose only content is a fixed message; it carries no cause and no extra
 * fields.
 */
package com.obdarel.eazytype.hindi.free.stt;

/** Thrown when the recognizer refuses to start because the system voice typing is disabled. */
public class GoogleVoiceTypingDisabledException extends Exception {
    public GoogleVoiceTypingDisabledException() {
        super("Google voice typing is disabled");
    }
}
