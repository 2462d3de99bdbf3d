/*
 * Static text helpers for the keypads. Two of them build a string in a caller-supplied
 * StringBuilder and set it on a field; the third maps a view to its digit by id. The builders are
 * appended to, never cleared.
 */
package util;

import android.view.View;
import android.widget.EditText;

import com.obdarel.eazytype.hindi.free.R;

/**
 * Text edits shared by the calculator and converter keypads.
 */
public final class TextInputHelper {
    /** The digit keys of every keypad layout, in digit order. */
    public static final int[] DIGIT_KEYS = {R.id.num0, R.id.num1, R.id.num2, R.id.num3, R.id.num4,
            R.id.num5, R.id.num6, R.id.num7, R.id.num8, R.id.num9};

    /** Sets target to the text of source followed by suffix. */
    public static void insertText(EditText source, StringBuilder sb, String suffix, EditText target) {
        // sb is appended to, not cleared, so it must start empty unless its text should come
        // first; with an empty sb, source "12" and suffix "+", target becomes "12+".
        sb.append(source.getText());
        sb.append(suffix);
        target.setText(sb.toString());
    }

    /** Sets target to prefix, middle and suffix in that order. */
    public static void wrapText(StringBuilder prefix, String middle, String suffix, EditText target) {
        // prefix is changed in place, so the caller's builder holds the joined text afterwards.
        prefix.append(middle);
        prefix.append(suffix);
        target.setText(prefix.toString());
    }

    /** The digit a keypad key types, or -1 for any other key. */
    public static int digitOf(View key) {
        // The index into DIGIT_KEYS is the digit itself, so the table must stay in order from 0 to
        // 9.
        for (int digit = 0; digit < DIGIT_KEYS.length; digit++) {
            if (DIGIT_KEYS[digit] == key.getId()) {
                return digit;
            }
        }
        return -1;
    }
}
