/*
 * Offers skin-tone variants of a long-pressed emoji. show checks the emoji against TONED, builds a
 * row with one text view per entry of TONES, and pops the row up over the cell. Tapping a variant
 * closes the popup and hands the toned emoji to EmojiTabListener.used. The one PopupWindow is
 * reused, and its content is replaced on each show.
 */
package helpers;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import emoji.EmojiView;
import listeners.EmojiTabListener;

/**
 * The skin-tone chooser that a long press on a hand or gesture emoji opens above it.
 */
public class VariantPopup {
    // The emoji that take a skin tone modifier.
    public static final String TONED = "👍👎👏🙏👋👌💪✋🤞";
    // The five Fitzpatrick modifiers, light to dark.
    public static final String[] TONES = {"\uD83C\uDFFB", "\uD83C\uDFFC", "\uD83C\uDFFD", "\uD83C\uDFFE", "\uD83C\uDFFF"};

    public final Context context;
    public final PopupWindow popup;

    public VariantPopup(Context context, int kind) {
        this.context = context;
        popup = new PopupWindow(context);
        popup.setOutsideTouchable(true);
    }

    /** Shows the toned variants of emoji over its cell; false when it has none. */
    public boolean show(EmojiView emojiView, View cell, String emoji) {
        // The test is a substring search on TONED; an emoji not found there leaves the popup
        // closed and returns false.
        if (!TONED.contains(emoji)) {
            return false;
        }
        LinearLayout row = new LinearLayout(context);
        for (String tone : TONES) {
            TextView variant = new TextView(context);
            variant.setText(emoji + tone);
            variant.setTextSize(26);
            variant.setPadding(12, 8, 12, 8);
            // Dismisses first, then reports the base emoji followed by this view's tone modifier.
            variant.setOnClickListener(view -> {
                popup.dismiss();
                EmojiTabListener.used(emojiView, emoji + tone);
            });
            row.addView(variant);
        }
        popup.setContentView(row);
        // A drop-down normally sits below its anchor; moving it up by twice the cell height puts
        // it above. For a 100 px cell, its top lands 100 px above the cell's top.
        popup.showAsDropDown(cell, 0, -2 * cell.getHeight());
        return true;
    }
}
