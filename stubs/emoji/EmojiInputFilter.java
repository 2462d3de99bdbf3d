package emoji;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Stand-in for emoji2's EmojiInputFilter: without emoji2 there is nothing to replace, so typed
 * text is kept as it is.
 */
public final class EmojiInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
            int dend) {
        return null;
    }
}
