/*
 * Gives FlexboxLayout children wrap-content width and height, so each suggestion is sized to its
 * own content.
 */
package layout;

import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayout;

/** Layout parameters of an item in the voice panel's suggestion popup: wrapped to its content. */
public class WrapContentFlexParams extends FlexboxLayout.LayoutParams {
    public WrapContentFlexParams() {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
