/*
 * Gates debug output on the level of the single instance in LoggerHolder. log is static and reads
 * that instance's logLevel on every call, so a change to the level takes effect at once.
 */
package logging;

import android.util.Log;

import app.alvaren.LoggerHolder;

/**
 * The voice engine's log. Its one configured instance is LoggerHolder.logger; level 4 is off,
 * lower levels write to the Android log.
 */
public final class Logger {
    public static final int OFF = 4;
    public int logLevel;
    public Object logTags;

    public Logger(int id, short marker) {
    }

    public static void log(String tag, String message) {
        if (LoggerHolder.logger.logLevel < OFF) {
            Log.d(tag, message);
        }
    }
}
