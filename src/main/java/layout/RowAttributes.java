/*
 * Reads a row's key defaults once from its attributes. The width is a fraction of baseWidth,
 * falling back to the keyboard's default width. The background type defaults to 1 and the label
 * flags to 0.
 */
package layout;

import android.content.res.TypedArray;

import com.obdarel.eazytype.hindi.free.R;

/**
 * The defaults that a <Row> gives its keys: width, background type and label flags.
 */
public final class RowAttributes {
    public final float keyWidth;
    public final int backgroundType;
    public final int labelFlags;

    public RowAttributes(TypedArray rowAttrs, float defaultKeyWidth, int baseWidth) {
        keyWidth = rowAttrs.getFraction(R.styleable.Keyboard_Key_keyWidth, baseWidth, baseWidth, defaultKeyWidth);
        // 1 is the "normal" key background (StateSet.PRESETS[1]).
        backgroundType = rowAttrs.getInt(R.styleable.Keyboard_Key_backgroundType, 1);
        labelFlags = rowAttrs.getInt(R.styleable.Keyboard_Key_keyLabelFlags, 0);
    }
}
