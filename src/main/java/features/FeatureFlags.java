package features;

/**
 * Switches of the emoji panel.
 */
public final class FeatureFlags {
    // The emoji page is built, in front of the sticker page.
    public static boolean emojiEnabled = true;
    // false: the pager's footer bar with the keyboard icon and the page icons; true: a floating
    // round button instead.
    public static boolean floatingFooter = false;
}
