/*
 * Feeds a ViewPager with one GridView page per emoji category, built on demand in instantiateItem
 * and removed in destroyItem. The category list is fixed in the constructor: a SpecialCategory(0)
 * for the recent emoji only when RecentEmojis.entries is non-empty at that moment, then the
 * configured categories from EmojiManager. Every grid sends taps to the tab listener and long
 * presses to the emoji view's touch handler. The recent tab's adapter wraps the live recent list
 * and is kept in recentGrid.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import com.obdarel.eazytype.hindi.free.R;

import java.util.ArrayList;
import java.util.Arrays;

import app.keyboard.view.KeyboardController;
import categories.EmojiCategory;
import emoji.EmojiView;
import emoji.SpecialCategory;
import helpers.VariantPopup;
import listeners.EmojiTabListener;
import manager.EmojiManager;
import recent.RecentEmojis;
import sizing.ViewUtils;

/**
 * One grid of emoji per category tab: the recent emoji first when there are any, as in the
 * category bar, then the configured categories.
 */
public class EmojiPagerAdapter extends PagerAdapter {
    public final EmojiTabListener tabListener;
    public final EmojiView emojiView;
    public final ArrayList<EmojiCategory> categories = new ArrayList<>();
    // The grid adapter of the recent tab, updated when an emoji is used.
    public ArrayAdapter<String> recentGrid;

    public EmojiPagerAdapter(KeyboardController keyboard, EmojiTabListener tabListener, RecentEmojis recents,
                             VariantPopup variantPopup, EmojiView emojiView) {
        // The keyboard, the recent emoji and the variant popup are reached through the grids'
        // listeners, which the emoji view holds.
        this.tabListener = tabListener;
        this.emojiView = emojiView;
        // Decided once: if there are no recent emoji when the adapter is made, it has no recent
        // tab for its whole life, even after emoji are used.
        if (!RecentEmojis.entries.isEmpty()) {
            categories.add(new SpecialCategory(0));
        }
        categories.addAll(Arrays.asList(EmojiManager.config().categories));
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object page) {
        // A page is the GridView that instantiateItem returned, so identity is the whole test.
        return view == page;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GridView grid = new GridView(container.getContext());
        grid.setNumColumns(GridView.AUTO_FIT);
        // AUTO_FIT with 44 dp columns: a pager 360 dp wide gets about 8 columns.
        grid.setColumnWidth(ViewUtils.dp(container.getContext(), 44));
        EmojiCategory category = categories.get(position);
        ArrayAdapter<String> emojis;
        if (category instanceof SpecialCategory) {
            // The live list, so that new recent emoji show on the next update.
            emojis = recentGrid = new ArrayAdapter<>(container.getContext(), R.layout.emoji_item, RecentEmojis.entries);
        } else {
            emojis = new ArrayAdapter<>(container.getContext(), R.layout.emoji_item, category.getEmojis());
        }
        grid.setAdapter(emojis);
        grid.setOnItemClickListener(tabListener);
        grid.setOnItemLongClickListener(emojiView.touchHandler);
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object page) {
        // Removes the grid added in instantiateItem; nothing else here keeps it, except recentGrid
        // for the recent tab.
        container.removeView((View) page);
    }
}
