/*
 * Reads the text look of one XML element from its TypedArray. newInstance checks whether any of
 * the ten attributes in INDICES is set and only then builds the object. Its constructor turns each
 * size into a fraction of the key height and each colour into an int, using 0 for missing ones.
 * KeyDrawParams.apply then multiplies the fractions by its key height and skips the zeros.
 */
package layout;

import android.content.res.TypedArray;
import android.graphics.Typeface;

import com.obdarel.eazytype.hindi.free.R;

/**
 * Text look set on a key, on a whole <Keyboard>, or in the keyboard view's style: typeface, text
 * sizes as fractions of the key height (0 = not set) and colours (0 = not set).
 */
public final class KeyVisualAttributes {
    /**
     * The attributes whose presence makes newInstance build an object; an element setting only an
     * attribute left out of this list would be ignored.
     */
    private static final int[] INDICES = {
            R.styleable.Keyboard_Key_keyTypeface, R.styleable.Keyboard_Key_keyLetterSize,
            R.styleable.Keyboard_Key_keyLabelSize, R.styleable.Keyboard_Key_keyLargeLetterSize,
            R.styleable.Keyboard_Key_keySmallLabelSize, R.styleable.Keyboard_Key_keyHintLetterSize,
            R.styleable.Keyboard_Key_keyHintLabelSize, R.styleable.Keyboard_Key_keyShiftedLetterHintSize,
            R.styleable.Keyboard_Key_keyLetterColor, R.styleable.Keyboard_Key_keyHintLetterColor};

    public final Typeface typeface;
    public final float letterRatio;
    public final float labelRatio;
    public final float largeLetterRatio;
    public final float smallLabelRatio;
    public final float hintLetterRatio;
    public final float hintLabelRatio;
    public final float shiftedLetterHintRatio;
    public final int letterColor;
    public final int hintLetterColor;

    private KeyVisualAttributes(TypedArray a) {
        // The attribute holds a style number such as bold or italic, turned into the default
        // typeface of that style; when absent it stays null and apply keeps the earlier typeface.
        typeface = a.hasValue(R.styleable.Keyboard_Key_keyTypeface)
                ? Typeface.defaultFromStyle(a.getInt(R.styleable.Keyboard_Key_keyTypeface, Typeface.NORMAL)) : null;
        // A base and parent base of 1 return the fraction itself: a size of 50% or 50%p reads as
        // 0.5, and an absent one as 0.
        letterRatio = a.getFraction(R.styleable.Keyboard_Key_keyLetterSize, 1, 1, 0);
        labelRatio = a.getFraction(R.styleable.Keyboard_Key_keyLabelSize, 1, 1, 0);
        largeLetterRatio = a.getFraction(R.styleable.Keyboard_Key_keyLargeLetterSize, 1, 1, 0);
        smallLabelRatio = a.getFraction(R.styleable.Keyboard_Key_keySmallLabelSize, 1, 1, 0);
        hintLetterRatio = a.getFraction(R.styleable.Keyboard_Key_keyHintLetterSize, 1, 1, 0);
        hintLabelRatio = a.getFraction(R.styleable.Keyboard_Key_keyHintLabelSize, 1, 1, 0);
        shiftedLetterHintRatio = a.getFraction(R.styleable.Keyboard_Key_keyShiftedLetterHintSize, 1, 1, 0);
        // Missing colours read 0, the value apply treats as unset.
        letterColor = a.getColor(R.styleable.Keyboard_Key_keyLetterColor, 0);
        hintLetterColor = a.getColor(R.styleable.Keyboard_Key_keyHintLetterColor, 0);
    }

    /** Null when the element sets none of these attributes. */
    public static KeyVisualAttributes newInstance(TypedArray a) {
        // Returns on the first attribute found; the constructor then reads all of them.
        for (int index : INDICES) {
            if (a.hasValue(index)) {
                return new KeyVisualAttributes(a);
            }
        }
        return null;
    }
}
