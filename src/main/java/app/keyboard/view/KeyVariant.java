package app.keyboard.view;

import android.content.res.TypedArray;

import layout.KeyStyle;
import layout.KeyboardParams;
import layout.KeyboardRow;

/**
 * Key subtype. The Key spec constructor uses zero horizontal gap for it, so width and x
 * cover the whole cell.
 */
public class KeyVariant extends Key {
    @Override
    public final int compareTo(Object obj) {
        Key key = (Key) obj;
        if (sameAs(key)) {
            return 0;
        }
        if (this.hash > key.hash) {
            return 1;
        }
        return -1;
    }

    public KeyVariant(String label, int iconId, int code, String outputText, int labelFlags, int backgroundType, int x, int y, int width, int height, int horizontalGap, int verticalGap) {
        super(label, iconId, code, outputText, labelFlags, backgroundType, x, y, width, height, horizontalGap, verticalGap);
    }

    public KeyVariant(String keySpec, TypedArray keyAttrs, KeyStyle style, KeyboardParams params, KeyboardRow row) {
        super(keySpec, keyAttrs, style, params, row);
    }
}
