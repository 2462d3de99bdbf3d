/*
 * Both the intercept and the touch handlers check PagerView.swipeEnabled first, so while it is
 * false the pager neither takes touches from its pages nor scrolls. Pages can still be changed in
 * code through setCurrentItem.
 */
package emoji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the emoji and sticker pages; swiping works only while the panel allows it.
 */
public class EmojiViewPager extends ViewPager {
    public final PagerView pager;

    public EmojiViewPager(PagerView pager, Context context) {
        super(context);
        this.pager = pager;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The && short-circuits, so ViewPager never sees the event while swiping is off.
        return pager.swipeEnabled && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pager.swipeEnabled && super.onTouchEvent(event);
    }
}
