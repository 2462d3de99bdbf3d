/*
 * Each tab gets its own listener holding a fixed index; a tap only moves emojiView.viewPager to
 * that page, so emojiView must be set first.
 */
package emoji;

import android.view.View;

/**
 * A category tab: shows that category's page.
 */
public class CategoryClickListener implements View.OnClickListener {
    public final CategoryBar categoryBar;
    public final int index;

    public CategoryClickListener(CategoryBar categoryBar, int index) {
        this.categoryBar = categoryBar;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        categoryBar.emojiView.viewPager.setCurrentItem(index);
    }
}
