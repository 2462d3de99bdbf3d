/*
 * A FrameLayout that holds the parts of the emoji page as public fields: listeners, recent emojis,
 * the variant popup, the pager, the category bar and the long-press handler. It has no logic of
 * its own; whoever builds the page fills these fields.
 */
package emoji;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import helpers.VariantPopup;
import listeners.EmojiTabListener;
import recent.RecentEmojis;
import touch.EmojiLongClickListener;

/**
 * The emoji page: the category bar on top of a pager with one grid per category.
 */
public class EmojiView extends FrameLayout {
    public EmojiTabListener tabListener;
    // Listeners for a selected emoji and a changed skin tone other than the keyboard's; none
    // is set, so taps go to EmojiManager.emojiListener.
    public Object selectedListener;
    public Object skinListener;
    public RecentEmojis recents;
    public VariantPopup variantPopup;
    public ViewPager viewPager;
    public CategoryBar categoryBar;
    public EmojiLongClickListener touchHandler;

    public EmojiView(Context context) {
        super(context);
    }
}
