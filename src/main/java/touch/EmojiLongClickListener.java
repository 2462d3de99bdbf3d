/*
 * On a long press, reads the emoji string of the pressed cell from the grid's adapter. It passes
 * that string, together with the EmojiView and the cell, to the EmojiView's variantPopup.
 */
package touch;

import android.view.View;
import android.widget.AdapterView;

import app.keyboard.view.KeyboardController;
import emoji.EmojiView;

/**
 * A long press on an emoji of a grid: offers its skin tones, when it has any.
 */
public class EmojiLongClickListener implements AdapterView.OnItemLongClickListener {
    public final EmojiView emojiView;

    public EmojiLongClickListener(EmojiView emojiView, KeyboardController keyboard) {
        // The chosen variant is typed like a tapped emoji, through EmojiManager.
        this.emojiView = emojiView;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> grid, View cell, int position, long id) {
        // The boolean from show is returned to the grid as the long press's handled flag.
        return emojiView.variantPopup.show(emojiView, cell, (String) grid.getItemAtPosition(position));
    }
}
