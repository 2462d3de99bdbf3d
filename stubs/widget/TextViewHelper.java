package widget;

import android.widget.TextView;

import emoji.EmojiInputFilter;

/**
 * Stand-in for the emoji2 helper internals that MagicTextView reads: the text view it serves and
 * the emoji input filter appended to that view's filters.
 */
public final class TextViewHelper {

    public final TextView textView;
    public final Object inputFilter = new EmojiInputFilter();

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
