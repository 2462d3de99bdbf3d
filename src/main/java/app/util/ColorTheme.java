/*
 * Boxed Integers, so either colour can be null when not set.
 */
package app.util;

/** One outline and fill colour pair of the magic text. */
public class ColorTheme {
    public Integer strokeColor;
    public Integer fillColor;
}
