/*
 * A thin FrameLayout.LayoutParams subclass: one constructor sets the size and the left and top
 * margins, the other sets only the size and leaves margins and gravity at their defaults.
 */
package emoji;

import android.widget.FrameLayout;

/**
 * Places a child of the emoji panel at a fixed offset in its frame.
 */
public class EmojiLayoutParams extends FrameLayout.LayoutParams {
    public EmojiLayoutParams(int left, int top, int width, int height) {
        super(width, height);
        leftMargin = left;
        topMargin = top;
    }

    public EmojiLayoutParams(int width, int height) {
        super(width, height);
    }
}
