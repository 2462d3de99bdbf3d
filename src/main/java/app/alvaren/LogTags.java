/*
 * Holds the simple name of VoiceController as a tag string.
 */
package app.alvaren;

public final class LogTags {
    public static final String TAG = VoiceController.class.getSimpleName();
}
