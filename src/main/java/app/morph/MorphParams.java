/*
 * Plain holder of the target size, corner radius, colours, label and icon of a button morph; no
 * field is checked or defaulted here.
 */
package app.morph;

/** Where a morphing button goes: its size, corner, colours, and its label or icon. */
public class MorphParams {
    public int duration;
    public int cornerRadius;
    public int width;
    public int height;
    public int color;
    public int colorPressed;
    /** Drawable id shown instead of the text, 0 for none. */
    public int icon;
    public String text;
}
