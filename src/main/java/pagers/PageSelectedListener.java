/*
 * Keeps the category bar in step with the pager. Each page change passes the new page index
 * straight to the bar's select, so page positions and tab positions must line up one to one.
 */
package pagers;

import androidx.viewpager.widget.ViewPager;

import emoji.EmojiView;

/**
 * Follows the category grids: marks the tab of the grid shown.
 */
public class PageSelectedListener extends ViewPager.SimpleOnPageChangeListener {
    public final EmojiView emojiView;

    public PageSelectedListener(EmojiView emojiView, int kind) {
        this.emojiView = emojiView;
    }

    @Override
    public void onPageSelected(int position) {
        if (emojiView.categoryBar != null) {
            emojiView.categoryBar.select(position);
        }
    }
}
