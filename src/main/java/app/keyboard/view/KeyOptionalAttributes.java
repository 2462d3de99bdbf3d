/*
 * Immutable holder made only through newInstance, which returns null for a key with nothing
 * optional. altCode and iconCode only decide whether an object is made at all.
 */
package app.keyboard.view;

/**
 * The optional attributes of a keyboard key (app.keyboard.view.Key): its output text and visual
 * insets.
 */
public final class KeyOptionalAttributes {
    /** Visual inset on the left, in pixels. */
    public final int visualInsetsLeft;
    /** Visual inset on the right, in pixels. */
    public final int visualInsetsRight;
    /** The text the key types, a String, or null. */
    public final Object outputText;

    /**
     * Private, so newInstance's null rule can't be bypassed.
     */
    private KeyOptionalAttributes(String outputText, int insetLeft, int insetRight) {
        this.visualInsetsLeft = insetLeft;
        this.visualInsetsRight = insetRight;
        this.outputText = outputText;
    }

    /**
     * Returns null when every attribute has its default (no text, alt code -15, no icon, no
     * insets), so plain keys carry no extra object.
     */
    public static KeyOptionalAttributes newInstance(String outputText, int altCode, int iconCode, int insetLeft, int insetRight) {
        // One non-default value is enough: a key with only a left inset of 4 gets an object whose
        // outputText is null.
        if (outputText == null && altCode == -15 && iconCode == 0 && insetLeft == 0 && insetRight == 0) {
            return null;
        }
        return new KeyOptionalAttributes(outputText, insetLeft, insetRight);
    }
}
