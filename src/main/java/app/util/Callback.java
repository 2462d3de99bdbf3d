/*
 * Declares a no-argument callback with a single event method for listeners.
 */
package app.util;

public interface Callback {
    void onEvent();
}
