/*
 * Keeps PagerView's selected page and footer highlight in step with swipes, and passes each
 * selection on to the optional page-changed listener.
 */
package emoji;

import androidx.viewpager.widget.ViewPager;

/**
 * Follows the emoji/sticker pager: records the page shown, marks its footer tab and tells the
 * page-changed listener.
 */
public class PagerScrollListener extends ViewPager.SimpleOnPageChangeListener {
    public final PagerView pager;

    public PagerScrollListener(PagerView pager, int kind) {
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int position) {
        // Stored before markFooter runs, because markFooter compares each footer icon's index with
        // selectedPage.
        pager.selectedPage = position;
        pager.markFooter();
        if (pager.pageChangedListener != null) {
            pager.pageChangedListener.onPageChanged(pager, position);
        }
    }
}
