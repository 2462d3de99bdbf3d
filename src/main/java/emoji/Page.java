/*
 * A plain holder that pairs a page's view with a drawable resource id.
 */
package emoji;

import android.view.View;

/**
 * One page of the emoji/sticker pager and the icon of its footer tab.
 */
public class Page {
    public View view;
    public int icon;
}
