/*
 * Small, stateless conversions between code points, strings and lists for the key engine. Null
 * text counts as absent: its count is 0 and its upper case is null.
 */
package text;

import java.util.ArrayList;
import java.util.Locale;

/**
 * String helpers of the key engine; null-safe where keys may have no label or output text.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static int codePointCount(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length());
    }

    /** Negative codes (the functional keys) have no text. */
    public static String codeToString(int code) {
        // Character.toChars gives one char, or a surrogate pair for code points above U+FFFF. A
        // code past U+10FFFF throws IllegalArgumentException.
        return code < 0 ? "" : new String(Character.toChars(code));
    }

    public static ArrayList<String> arrayToList(String[] array, int from, int to) {
        // Math.max stops the capacity going negative when to is before from; the loop then adds
        // nothing and an empty list comes back.
        ArrayList<String> list = new ArrayList<>(Math.max(0, to - from));
        for (int index = from; index < to; index++) {
            list.add(array[index]);
        }
        return list;
    }

    public static String toUpperCase(String text, Locale locale) {
        return text == null ? null : text.toUpperCase(locale);
    }

    /** Codes with no one-code-point upper case (functional keys, "ß") stay as they are. */
    public static int toUpperCaseCode(int code, Locale locale) {
        // Codes below 32, including every negative functional code, return before
        // Character.toChars could throw on them.
        if (code < 32) {
            return code;
        }
        String upper = new String(Character.toChars(code)).toUpperCase(locale);
        // A one-code-point upper case replaces the code, so 'a' gives 'A'; a letter whose upper
        // case is two code points keeps its original code.
        return codePointCount(upper) == 1 ? upper.codePointAt(0) : code;
    }
}
