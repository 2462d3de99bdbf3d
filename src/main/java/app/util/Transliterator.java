/*
 * romanize and validate handle word keys, while unpack maps stored text char by char through
 * charPairs and leaves chars outside the block untouched.
 */
package app.util;

/**
 * The character set of the word data. The asset files store Devanagari as it is, so each row of
 * charPairs maps a char of the Devanagari block (U+0900-U+097F) to itself. Roman keys are
 * lower-case ASCII letters.
 */
public final class Transliterator {
    /** Rows of {display char, stored char}, one per char of the Devanagari block. */
    public static final char[][] charPairs = new char[128][];

    static {
        // Row k holds 0x0900 + k in both columns. Example: row 5 is {0x0905, 0x0905}.
        for (int k = 0; k < 128; k++) {
            charPairs[k] = new char[]{(char) (0x0900 + k), (char) (0x0900 + k)};
        }
    }

    /** The roman key form of typed text: its lower-case ASCII letters. */
    public static String romanize(String text) {
        // Everything outside a to z is removed, upper-case letters included. Example: "ab1c" gives
        // "abc".
        return text.replaceAll("[^a-z]", "");
    }

    /** Throws when a data key is not in the key form that romanize gives. */
    public static void validate(String key) {
        // Example: "ab1" romanizes to "ab", which differs from the key, so it throws; an empty key
        // throws as well.
        if (key.isEmpty() || !key.equals(romanize(key))) {
            throw new IllegalArgumentException("bad word key: " + key);
        }
    }

    /** Turns a stored word into its Devanagari display form. */
    public static String unpack(String packed) {
        StringBuilder sb = new StringBuilder(packed);
        for (int i = 0; i < sb.length(); i++) {
            char c = sb.charAt(i);
            if (c >= 0x0900 && c < 0x0980) {
                // The range check keeps c - 0x0900 within 0 to 127, and column 0 holds the char
                // itself, so unpack returns text equal to its input.
                sb.setCharAt(i, charPairs[c - 0x0900][0]);
            }
        }
        return sb.toString();
    }
}
