/*
 * Builds itself lazily. The setters only record options; the first refresh adds the pager, then
 * either a custom footer view or a built footer, installs an adapter over pages and marks the
 * selected footer icon. Later refresh calls only tell the adapter that the page list changed.
 * Footer taps go through setPageIndex and swipes through the pager's page listener, and both end
 * in markFooter. The setters must run before the first refresh, since the options are read only
 * then.
 */
package emoji;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import clicks.FooterClickListener;
import helpers.Icons;
import helpers.FooterPageListener;
import manager.EmojiManager;
import sizing.ViewUtils;

/**
 * The panel over the keyboard: a pager of pages (emoji, stickers) above a footer bar with the
 * keyboard icon on the left and one icon per page.
 */
public class PagerView extends FrameLayout {
    // true once refresh has put the pages and the footer in place.
    public boolean attached;
    public FooterPageListener pageChangedListener;
    public ArrayList<Page> pages;
    public int selectedPage;
    public boolean footerShown;
    public FooterClickListener footerClickListener;
    public View footerView;
    public boolean swipeEnabled;
    public EmojiViewPager viewPager;
    public boolean customFooter;
    public int leftIcon;
    public final ArrayList<AppCompatImageView> footerIcons = new ArrayList<>();

    public PagerView(Context context) {
        super(context);
    }

    public void setSwipeWithFingerEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void setOnEmojiPageChangedListener(FooterPageListener listener) {
        pageChangedListener = listener;
    }

    public void setFooterVisible(boolean visible) {
        footerShown = visible;
    }

    public void setLeftIcon(int drawableRes) {
        leftIcon = drawableRes;
    }

    public void setOnFooterItemClicked(FooterClickListener listener) {
        footerClickListener = listener;
    }

    /** Puts the pages and the footer in place the first time, and updates the pages after. */
    public void refresh() {
        // Later calls keep the existing views and only ask the pager to re-read pages; footer
        // options changed since the first call are not applied.
        if (attached) {
            viewPager.getAdapter().notifyDataSetChanged();
            return;
        }
        attached = true;
        // The pager's bottom margin reserves 40 dp only for the built footer; a custom footer gets
        // no reserved space and is added with default layout params over the pager.
        int footerHeight = footerShown && !customFooter ? ViewUtils.dp(getContext(), 40) : 0;
        // -1 is MATCH_PARENT for both width and height.
        EmojiLayoutParams pagerParams = new EmojiLayoutParams(-1, -1);
        pagerParams.bottomMargin = footerHeight;
        addView(viewPager, pagerParams);
        if (customFooter) {
            addView(footerView);
        } else if (footerShown) {
            EmojiLayoutParams footerParams = new EmojiLayoutParams(-1, footerHeight);
            footerParams.gravity = Gravity.BOTTOM;
            addView(buildFooter(), footerParams);
        }
        // The adapter reads the pages list live, so pages must be set before the first refresh and
        // may grow between refresh calls.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object page) {
                // Each page's view serves as its own key object, because instantiateItem returns
                // the view itself.
                return view == page;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A view can have only one parent, so adding a page view that is still attached
                // elsewhere throws.
                container.addView(pages.get(position).view);
                return pages.get(position).view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object page) {
                container.removeView((View) page);
            }
        });
        // Highlights the icon for selectedPage, which may have been set before the footer existed.
        markFooter();
    }

    /** The keyboard icon, then one icon per page that shows its page. */
    public LinearLayout buildFooter() {
        LinearLayout footer = new LinearLayout(getContext());
        footer.setGravity(Gravity.CENTER_VERTICAL);
        footer.setBackgroundColor(EmojiManager.theme.categoryBarColor);
        int size = ViewUtils.dp(getContext(), 48);
        AppCompatImageView left = footerIcon(leftIcon);
        left.setOnClickListener(footerClickListener);
        footer.addView(left, new LinearLayout.LayoutParams(size, -1));
        // Weighted empty views on both sides centre the page icons; the fixed 48 dp spacer after
        // them balances the keyboard icon on the left, so the icons are centred across the whole
        // bar.
        footer.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 1, 1));
        for (int i = 0; i < pages.size(); i++) {
            AppCompatImageView icon = footerIcon(pages.get(i).icon);
            // The lambda needs an effectively final copy of the loop index.
            int index = i;
            // Footer taps switch pages without scroll animation, through setPageIndex.
            icon.setOnClickListener(view -> setPageIndex(index));
            footerIcons.add(icon);
            footer.addView(icon, new LinearLayout.LayoutParams(size, -1));
        }
        footer.addView(new View(getContext()), new LinearLayout.LayoutParams(size, 1));
        footer.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 1, 1));
        return footer;
    }

    private AppCompatImageView footerIcon(int drawableRes) {
        AppCompatImageView icon = new AppCompatImageView(getContext(), null);
        int padding = ViewUtils.dp(getContext(), 10);
        icon.setPadding(padding, padding, padding, padding);
        // The drawable is kept as the tag because CategoryBar.markSelected tints the tag.
        icon.setTag(Icons.load(getContext(), drawableRes));
        CategoryBar.markSelected(icon, false);
        ViewUtils.setRipple(icon, true);
        return icon;
    }

    /** Marks the footer icon of the page shown. */
    public void markFooter() {
        // Only the built footer fills footerIcons; with a custom footer or no footer the list is
        // empty and this loop does nothing.
        for (int i = 0; i < footerIcons.size(); i++) {
            CategoryBar.markSelected(footerIcons.get(i), i == selectedPage);
        }
    }

    public void setPageIndex(int index) {
        // selectedPage is set before markFooter reads it.
        selectedPage = index;
        viewPager.setCurrentItem(index, false);
        markFooter();
    }
}
