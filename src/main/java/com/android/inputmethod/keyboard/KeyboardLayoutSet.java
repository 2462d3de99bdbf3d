/*
 * The outer class cannot be instantiated and only hosts the nested exception. The exception is
 * unchecked, so callers need not declare it, and it carries the failing KeyboardId along with the
 * cause.
 */
package com.android.inputmethod.keyboard;

import app.keyboard.view.KeyboardId;

/**
 * The keyboard layouts of the service; holds the failure of building one of them.
 */
public final class KeyboardLayoutSet {

    private KeyboardLayoutSet() {
    }

    /** A layout could not be built; names the keyboard that failed. */
    public static final class KeyboardLayoutSetException extends RuntimeException {
        public final KeyboardId keyboardId;

        public KeyboardLayoutSetException(Throwable cause, KeyboardId keyboardId) {
            super(cause);
            this.keyboardId = keyboardId;
        }
    }
}
