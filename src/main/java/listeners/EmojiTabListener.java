/*
 * Handles taps in an emoji grid by reading the tapped cell's string from the grid's adapter and
 * passing it to used. That method sends the emoji to the shared emoji listener, moves it to the
 * front of the recents and then refreshes the recent grid.
 */
package listeners;

import android.widget.AdapterView;
import android.view.View;

import adapters.EmojiPagerAdapter;
import emoji.EmojiView;
import manager.EmojiManager;

/**
 * A tap on an emoji of a category grid: types it and puts it first among the recent emoji.
 */
public class EmojiTabListener implements AdapterView.OnItemClickListener {
    public final EmojiView emojiView;

    public EmojiTabListener(EmojiView emojiView, int kind) {
        this.emojiView = emojiView;
    }

    @Override
    public void onItemClick(AdapterView<?> grid, View cell, int position, long id) {
        used(emojiView, (String) grid.getItemAtPosition(position));
    }

    /** Types the emoji and records it as used. */
    public static void used(EmojiView emojiView, String emoji) {
        EmojiManager.emojiListener.onEmojiClick(emoji);
        emojiView.recents.add(emoji);
        EmojiPagerAdapter pages = (EmojiPagerAdapter) emojiView.viewPager.getAdapter();
        // The recent grid may not have been built yet, so the refresh is skipped then, but the
        // recents list and its saved copy are still updated.
        if (pages.recentGrid != null) {
            pages.recentGrid.notifyDataSetChanged();
        }
    }
}
