/*
 * The string is split once in the constructor, and getEmojis returns that same array on every
 * call, so a change to it is seen by all callers.
 */
package categories;

/**
 * One tab of the emoji page: its icon and its emoji.
 */
public class EmojiCategory {
    public final int icon;
    public final String[] emojis;

    /** emojis holds the category's emoji separated by single spaces. */
    public EmojiCategory(int icon, String emojis) {
        this.icon = icon;
        // Splitting "" would give one empty entry, so an empty string gives an empty array
        // instead.
        this.emojis = emojis.isEmpty() ? new String[0] : emojis.split(" ");
    }

    public int getIcon() {
        return icon;
    }

    public String[] getEmojis() {
        return emojis;
    }
}
