/*
 * Forwards each tap to the static EmojiManager.emojiListener, which must be set before the first
 * tap.
 */
package emoji;

import android.view.View;

import manager.EmojiManager;

/**
 * The backspace tab: deletes one character in the field.
 */
public class BackspaceClickListener implements View.OnClickListener {
    public final CategoryBar categoryBar;

    public BackspaceClickListener(CategoryBar categoryBar) {
        this.categoryBar = categoryBar;
    }

    @Override
    public void onClick(View view) {
        EmojiManager.emojiListener.onEmojiBackspace();
    }
}
