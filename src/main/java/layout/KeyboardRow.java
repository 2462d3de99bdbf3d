/*
 * Lays out one <Row>. The constructor reads the row height as a fraction of baseHeight, starts x
 * at the left padding and pushes the row's defaults. getKeyX and getKeyWidth then place each key
 * against those defaults and the keyboard's padding.
 */
package layout;

import android.content.res.TypedArray;

import com.obdarel.eazytype.hindi.free.R;

import java.util.ArrayDeque;

/**
 * One <Row> while its keys are built: its height, its top, the x where the next key starts, and
 * the defaults of the row on top of attributesStack.
 */
public final class KeyboardRow {
    private final KeyboardParams params;
    public final int rowHeight;
    public int currentY;
    public float currentX;
    public final ArrayDeque<RowAttributes> attributesStack = new ArrayDeque<>();

    public KeyboardRow(KeyboardParams params, TypedArray rowAttrs, int y) {
        this.params = params;
        // Example: with baseHeight 400, a row height of 25%p gives 100 px; without the attribute,
        // the row takes defaultRowHeight.
        rowHeight = Math.round(rowAttrs.getFraction(R.styleable.Keyboard_Key_rowHeight, params.baseHeight, params.baseHeight, params.defaultRowHeight));
        currentY = y;
        currentX = params.leftPadding;
        attributesStack.push(new RowAttributes(rowAttrs, params.defaultKeyWidth, params.baseWidth));
    }

    /** keyXPos places the key (a negative value counts from the right edge); else it follows the last key. */
    public float getKeyX(TypedArray keyAttrs) {
        if (!keyAttrs.hasValue(R.styleable.Keyboard_Key_keyXPos)) {
            return currentX;
        }
        float x = keyAttrs.getFraction(R.styleable.Keyboard_Key_keyXPos, params.baseWidth, params.baseWidth, 0);
        // Example: with width 1080, rightPadding 10 and keyXPos -10%p of a 1000 base, x is -100,
        // so the key starts at 970.
        return x >= 0 ? params.leftPadding + x : params.width - params.rightPadding + x;
    }

    /** The key's width, or the row's; a negative width fills the row up to the right edge. */
    public float getKeyWidth(TypedArray keyAttrs, float keyX) {
        float width = keyAttrs.getFraction(R.styleable.Keyboard_Key_keyWidth, params.baseWidth, params.baseWidth, attributesStack.peek().keyWidth);
        // Example: with width 1080, rightPadding 10 and keyX 900, a width of -1 gives 170, the
        // rest of the row.
        return width < 0 ? params.width - params.rightPadding - keyX : width;
    }
}
