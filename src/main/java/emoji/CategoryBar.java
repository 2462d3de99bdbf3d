/*
 * Keeps the selected tab index and the tab icons. select unmarks the old icon, marks the new one
 * and slides the indicator under it. Each icon must carry its Drawable as its view tag, because
 * markSelected tints that tag and then puts it back on the image.
 */
package emoji;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;

import manager.EmojiManager;

/**
 * The row of category tabs over the emoji grids, with an indicator under the selected tab.
 */
public class CategoryBar extends FrameLayout {
    public int selectedIndex;
    public EmojiView emojiView;
    public ArrayList<AppCompatImageView> icons;
    public View indicator;
    public View divider;

    public CategoryBar(Context context) {
        super(context);
    }

    /** Shows the icon, kept as the view's tag, in the selection colour or the plain one. */
    public static void markSelected(AppCompatImageView icon, boolean selected) {
        Drawable drawable = (Drawable) icon.getTag();
        drawable.setColorFilter(selected ? EmojiManager.theme.selectionColor : EmojiManager.theme.iconColor, PorterDuff.Mode.SRC_IN);
        icon.setImageDrawable(drawable);
        icon.setSelected(selected);
    }

    /** Marks the tab of the page at index and moves the indicator under it. */
    public void select(int index) {
        // icons must already hold an entry at selectedIndex and at index, or get throws.
        markSelected(icons.get(selectedIndex), false);
        selectedIndex = index;
        markSelected(icons.get(index), true);
        // The indicator moves by whole indicator widths, which assumes tabs of equal width: index
        // 3 with a 40 px indicator shifts it 120 px.
        indicator.setTranslationX(index * indicator.getLayoutParams().width);
    }
}
