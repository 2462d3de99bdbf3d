/*
 * Maps a string of up to three underscore-separated parts onto the Locale constructor with the
 * matching number of arguments.
 */
package locales;

import java.util.Locale;

/** Turns a subtype locale string such as "hi_IN" or "en" into a Locale. */
public final class LocaleParser {
    public static Locale parse(String localeString) {
        // The limit of 3 keeps any further underscores in the variant: "a_b_c_d" gives language a,
        // country b, variant c_d.
        String[] parts = localeString.split("_", 3);
        if (parts.length == 1) return new Locale(parts[0]);
        if (parts.length == 2) return new Locale(parts[0], parts[1]);
        return new Locale(parts[0], parts[1], parts[2]);
    }
}
