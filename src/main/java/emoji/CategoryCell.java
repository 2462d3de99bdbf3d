/*
 * A plain FrameLayout subclass with only the context constructor and no behaviour of its own.
 */
package emoji;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The cell of one tab in the category bar; it holds the tab's icon.
 */
public class CategoryCell extends FrameLayout {
    public CategoryCell(Context context) {
        super(context);
    }
}
