/*
 * Two fixed languages, each wrapping a keyboard-mode InputMethodSubtype built from its locale
 * string; current holds the active one and starts as Hindi. forLayout maps a layout element id to
 * its language. currentLocale turns the active locale string into a Locale through LocaleParser.
 * Equality follows the wrapped subtype.
 */
package ime;

import android.view.inputmethod.InputMethodSubtype;

import java.util.Locale;

import locales.LocaleParser;

/** A keyboard language: Hindi (phonetic and Panini layouts) or English. */
public final class Subtype {
    public static final Subtype HINDI = new Subtype("hi_IN");
    public static final Subtype ENGLISH = new Subtype("en_US");
    public static Subtype current = HINDI;

    public final InputMethodSubtype inputMethodSubtype;

    private Subtype(String locale) {
        inputMethodSubtype = new InputMethodSubtype.InputMethodSubtypeBuilder()
                .setSubtypeLocale(locale).setSubtypeMode("keyboard").build();
    }

    /** The language of a layout: English for 0-4 and the symbols, Hindi for 9, 13-16 and 19. */
    public static Subtype forLayout(int elementId) {
        // Example: 14 lies in 13-16 and gives HINDI; 10 and 17 match no case and give ENGLISH, as
        // does any other id.
        return elementId == 9 || elementId >= 13 && elementId <= 16 || elementId == 19 ? HINDI : ENGLISH;
    }

    public static Locale currentLocale() {
        return LocaleParser.parse(current.inputMethodSubtype.getLocale());
    }

    @Override
    public boolean equals(Object o) {
        // Two instances built from the same locale and mode compare equal, and hashCode uses the
        // same subtype so the pair stays consistent.
        return o instanceof Subtype && inputMethodSubtype.equals(((Subtype) o).inputMethodSubtype);
    }

    @Override
    public int hashCode() {
        return inputMethodSubtype.hashCode();
    }
}
