/*
 * Builds the text sizes of one key from its height. The constructor fills base ratios, and apply,
 * called once per layer in order, replaces each size whose ratio that layer sets and each colour
 * it sets. Every size is recomputed from the same key height, so a later layer's ratio replaces an
 * earlier one rather than scaling it.
 */
package layout;

import android.graphics.Typeface;

/**
 * Text sizes (pixels), typeface and colours for drawing one key, from its height and the layers
 * of KeyVisualAttributes that apply to it (view style, keyboard, key; later layers win).
 */
public final class KeyDrawParams {
    public int letterSize;
    public int labelSize;
    public int largeLetterSize;
    public int smallLabelSize;
    public int hintLetterSize;
    public int hintLabelSize;
    public int shiftedLetterHintSize;
    public Typeface typeface = Typeface.DEFAULT;
    public int textColor;
    public int hintColor;
    private final int keyHeight;

    public KeyDrawParams(int keyHeight, int textColor, int hintColor) {
        this.keyHeight = keyHeight;
        this.textColor = textColor;
        this.hintColor = hintColor;
        // With keyHeight 100, these give 50, 32, 60, 26, 24, 22 and 24 px.
        letterSize = size(0.5f);
        labelSize = size(0.32f);
        largeLetterSize = size(0.6f);
        smallLabelSize = size(0.26f);
        hintLetterSize = size(0.24f);
        hintLabelSize = size(0.22f);
        shiftedLetterHintSize = size(0.24f);
    }

    private int size(float ratio) {
        // Rounds to the nearest pixel: 0.32 of 95 is 30.4 and becomes 30.
        return Math.round(ratio * keyHeight);
    }

    public KeyDrawParams apply(KeyVisualAttributes attrs) {
        // A null layer changes nothing, which covers KeyVisualAttributes.newInstance giving null
        // for an element that sets none of its attributes.
        if (attrs == null) {
            return this;
        }
        if (attrs.typeface != null) {
            typeface = attrs.typeface;
        }
        letterSize = attrs.letterRatio > 0 ? size(attrs.letterRatio) : letterSize;
        labelSize = attrs.labelRatio > 0 ? size(attrs.labelRatio) : labelSize;
        largeLetterSize = attrs.largeLetterRatio > 0 ? size(attrs.largeLetterRatio) : largeLetterSize;
        smallLabelSize = attrs.smallLabelRatio > 0 ? size(attrs.smallLabelRatio) : smallLabelSize;
        hintLetterSize = attrs.hintLetterRatio > 0 ? size(attrs.hintLetterRatio) : hintLetterSize;
        hintLabelSize = attrs.hintLabelRatio > 0 ? size(attrs.hintLabelRatio) : hintLabelSize;
        shiftedLetterHintSize = attrs.shiftedLetterHintRatio > 0 ? size(attrs.shiftedLetterHintRatio) : shiftedLetterHintSize;
        // A colour of 0 counts as not set, so a layer cannot override an earlier colour with 0.
        textColor = attrs.letterColor != 0 ? attrs.letterColor : textColor;
        hintColor = attrs.hintLetterColor != 0 ? attrs.hintLetterColor : hintColor;
        // Returning this lets the layers be chained, each call on the result of the last.
        return this;
    }
}
