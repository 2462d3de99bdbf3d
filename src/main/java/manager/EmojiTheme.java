/*
 * Plain mutable holder of the emoji panel's display switches and colour ints. Defaults are set per
 * instance, and callers read and change the fields directly.
 */
package manager;

/**
 * Looks of the emoji panel.
 */
public class EmojiTheme {
    public boolean categoryBarVisible = true;
    // Without a footer in the emoji page, its category bar ends with a backspace tab.
    public boolean footerEnabled = false;
    public boolean dividerVisible = true;
    public int selectionColor = 0xFF1E88E5;
    public int categoryBarColor = 0xFFEBEFF2;
    // Icons that are not selected.
    public int iconColor = 0xFF757575;
}
