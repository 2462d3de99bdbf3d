/*
 * Splits a key spec at its first unescaped bar into a head (a label or an icon marker) and a tail
 * (output text or a code marker), each getter rescanning the spec. getLabel and getIconId read the
 * head; getOutputText and getCode read the tail; parseCode reads a lone value. Escapes are removed
 * only from the label and output text returned.
 */
package layout;

import app.keyboard.view.KeyboardId;

/**
 * Reads a key spec: "label", "label|output text", "label|!code/-5" or "!icon/2|!code/-5". A
 * backslash takes the next character literally ("\|" is a bar label). Code -15 means "no code".
 */
public final class KeySpecParser {
    static final String CODE = "!code/";
    static final String ICON = "!icon/";

    private KeySpecParser() {
    }

    /** Index of the first bar that is not escaped, or -1. */
    private static int indexOfBar(String spec) {
        for (int index = 0; index < spec.length(); index++) {
            char c = spec.charAt(index);
            if (c == '\\') {
                // Skips the character after a backslash, so "\|a" has no bar and the whole spec is
                // the head.
                index++;
            } else if (c == '|') {
                return index;
            }
        }
        return -1;
    }

    static String unescape(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int index = 0; index < text.length(); index++) {
            char c = text.charAt(index);
            // A backslash at the very end has nothing to escape and is kept as it is.
            if (c == '\\' && index + 1 < text.length()) {
                c = text.charAt(++index);
            }
            sb.append(c);
        }
        return sb.toString();
    }

    private static String head(String spec) {
        int bar = indexOfBar(spec);
        return bar < 0 ? spec : spec.substring(0, bar);
    }

    private static String tail(String spec) {
        int bar = indexOfBar(spec);
        // Null when there is no bar, so "a" has no tail while "a|" has an empty one.
        return bar < 0 ? null : spec.substring(bar + 1);
    }

    public static String getLabel(String spec) {
        if (spec == null) {
            return null;
        }
        String head = head(spec);
        // An empty head, as in "|x", or an icon head gives no label.
        if (head.isEmpty() || head.startsWith(ICON)) {
            return null;
        }
        return unescape(head);
    }

    public static String getOutputText(String spec) {
        String tail = spec == null ? null : tail(spec);
        // An empty tail counts as none, and a code tail is left for getCode.
        if (tail == null || tail.isEmpty() || tail.startsWith(CODE)) {
            return null;
        }
        return unescape(tail);
    }

    public static int getCode(String spec) {
        String tail = spec == null ? null : tail(spec);
        // Example: "a|!code/-5" gives -5. decode also takes hex such as "0x41", and a malformed
        // number throws NumberFormatException.
        return tail != null && tail.startsWith(CODE) ? Integer.decode(tail.substring(CODE.length())) : KeyboardId.CODE_UNSPECIFIED;
    }

    /** "!code/N" gives N, a single character its code point, anything else (or null) -15. */
    public static int parseCode(String text) {
        if (text == null) {
            return KeyboardId.CODE_UNSPECIFIED;
        }
        if (text.startsWith(CODE)) {
            return Integer.decode(text.substring(CODE.length()));
        }
        // codePointCount counts a surrogate pair as one, so a single supplementary character
        // returns its code point; "ab" or "" gives -15.
        return text.codePointCount(0, text.length()) == 1 ? text.codePointAt(0) : KeyboardId.CODE_UNSPECIFIED;
    }

    /** The icon number of "!icon/N", 0 when the spec names no icon. */
    public static int getIconId(String spec) {
        if (spec == null) {
            return 0;
        }
        String head = head(spec);
        // "!icon/2|!code/-5" gives 2; a non-numeric value throws NumberFormatException.
        return head.startsWith(ICON) ? Integer.parseInt(head.substring(ICON.length())) : 0;
    }
}
