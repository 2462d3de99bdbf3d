/*
 * A mutable set of public fields with no behaviour; by default popups are on with a 70 ms dismiss
 * delay, and the animation fields stay zero until written.
 */
package engine;

/**
 * How MainKeyboardView shows the preview of a pressed key; KeyboardController copies the user's
 * settings here on every keyboard load.
 */
public final class KeyPreviewParams {
    public boolean popupEnabled = true;
    /** Milliseconds the preview stays after the key is released. */
    public int popupDismissDelay = 70;
    public boolean hasCustomAnimation;
    public float showUpStartXScale;
    public float showUpStartYScale;
    public int showUpDuration;
    public float dismissEndXScale;
    public float dismissEndYScale;
    public int dismissDuration;
}
