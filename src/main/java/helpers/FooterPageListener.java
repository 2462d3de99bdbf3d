/*
 * Sets up the floating footer button and keeps it over the pager. The constructor gives the button
 * the keyboard icon and a click listener. Each page change records the page in the shared
 * FooterState and raises the button above the new page.
 */
package helpers;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.obdarel.eazytype.hindi.free.R;

import clicks.FooterClickListener;
import emoji.PagerView;
import footer.FooterState;

/**
 * The floating footer's page listener: the round button shows the keyboard icon, returns to the
 * keys when tapped, and is put back over each page the pager shows.
 */
public class FooterPageListener {
    public final FrameLayout footer;
    public final FooterState state;

    /**
     * Chains to the full constructor with no context, views or state, so no icon or click listener
     * is set up.
     */
    public FooterPageListener(int kind, boolean unused) {
        this(null, null, null, null, kind, unused);
    }

    public FooterPageListener(Context context, FrameLayout footer, FooterState state, AppCompatImageView icon, int kind, boolean unused) {
        this.footer = footer;
        this.state = state;
        // The icon and the click handler are set only when an icon view is passed.
        if (icon != null) {
            icon.setImageResource(R.drawable.ic_white_keyboard_24);
            footer.setOnClickListener(new FooterClickListener(14));
        }
    }

    public void onPageChanged(PagerView pager, int page) {
        state.page = page;
        // Raising the footer after each change keeps the button drawn above the page just shown.
        footer.bringToFront();
    }
}
