package com.google.android.gms.internal.ads;

/**
 * The optional attributes of a keyboard key (app.keyboard.view.Key): its output text and visual
 * insets. This is the app's own class kept under the shrunk name the first commit gives it; it has
 * nothing to do with ads.
 */
public final class s3_2 {
    /** Visual inset on the left, in pixels. */
    public final int A;
    /** Visual inset on the right, in pixels. */
    public final int B;
    /** The text the key types, a String, or null. */
    public final Object C;

    private s3_2(String outputText, int insetLeft, int insetRight) {
        this.A = insetLeft;
        this.B = insetRight;
        this.C = outputText;
    }

    /**
     * Returns null when every attribute has its default (no text, alt code -15, no icon, no
     * insets), so plain keys carry no extra object.
     */
    public static s3_2 c(String outputText, int altCode, int iconCode, int insetLeft, int insetRight) {
        if (outputText == null && altCode == -15 && iconCode == 0 && insetLeft == 0 && insetRight == 0) {
            return null;
        }
        return new s3_2(outputText, insetLeft, insetRight);
    }
}
