/*
 * A plain TextView with the two-argument constructor used when inflating from a layout.
 */
package com.android.inputmethod.latin.suggestions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The enlarged word that a long press on a strip item shows above it. */
public class HintPreviewView extends TextView {
    public HintPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
