/*
 * A LinearLayout that is the root of the keyboard view, holding the current top padding.
 */
package com.android.inputmethod.latin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The root of the keyboard's input view (layout input_view). */
public final class InputView extends LinearLayout {
    // the space above the first key row of the current keyboard
    public int keyboardTopPadding;

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores the value only; nothing here lays out again.
     */
    public void setKeyboardTopPadding(int padding) {
        keyboardTopPadding = padding;
    }
}
