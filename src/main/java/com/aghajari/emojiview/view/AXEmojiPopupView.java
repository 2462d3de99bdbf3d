/*
 * A frame that holds at most one pager, the one passed last.
 */
package com.aghajari.emojiview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import emoji.PagerView;

/**
 * The place of the emoji/sticker panel in the keyboard's input view.
 */
public class AXEmojiPopupView extends FrameLayout {
    public AXEmojiPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the panel here, taking it from the input view it was in before. */
    public void setEmojiBase(PagerView pager) {
        removeAllViews();
        // A view can have only one parent, so addView would throw if the pager were still attached
        // elsewhere.
        if (pager.getParent() != null) {
            ((ViewGroup) pager.getParent()).removeView(pager);
        }
        // -1 is MATCH_PARENT, so the pager fills the frame in both directions.
        addView(pager, new LayoutParams(-1, -1));
    }
}
