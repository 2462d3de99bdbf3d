// Stand-in for the AndroidX ListViewAutoScrollHelper.
package app.scroll;

import android.widget.ListView;

import app.widget.HoverListView;

public class ListAutoScroller {
    public HoverListView view;
    public ScrollRamp ramp;
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    public ListView list;

    /**
     * Fixed false; AndroidX checks the list.
     */
    public boolean canScroll() {
        return false;
    }
}
