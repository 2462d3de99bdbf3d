package emoji;

import android.widget.TextView;

import widget.TextViewHelper;

/**
 * Stand-in for the emoji text-view helper (androidx.emoji2 EmojiTextViewHelper) that MagicTextView
 * reaches; emoji2 is not among the app's libraries. Holds the helper for the given text view.
 */
public final class EmojiTextViewHelper {

    public final TextViewHelper helper;

    public EmojiTextViewHelper(TextView textView) {
        helper = new TextViewHelper(textView);
    }
}
