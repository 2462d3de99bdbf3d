/*
 * Kind 0 rebuilds its list from RecentEmojis.entries on every call, so the tab follows recent use;
 * any other kind returns the inherited emojis array. Both kinds use an empty title.
 */
package emoji;

import com.obdarel.eazytype.hindi.free.R;

import categories.EmojiCategory;
import recent.RecentEmojis;

/**
 * The tabs that are not emoji sets: kind 0 is the recently used emoji, kind 1 the backspace tab
 * at the end of the bar, which has no page.
 */
public class SpecialCategory extends EmojiCategory {
    public final int kind;

    public SpecialCategory(int kind) {
        super(kind == 0 ? R.drawable.emoji_tab_recent : R.drawable.emoji_tab_backspace, "");
        this.kind = kind;
    }

    @Override
    public String[] getEmojis() {
        return kind == 0 ? RecentEmojis.entries.toArray(new String[0]) : emojis;
    }
}
