/*
 * Labels are computed on first request and kept in a static map for the life of the process.
 */
package engine;

import java.util.HashMap;
import java.util.Locale;

/**
 * Language names drawn on the space bar, by subtype locale ("hi_IN" gives "हिन्दी").
 * KeyboardController clears it when the subtype changes.
 */
public final class KeyLabelCache {
    public static final HashMap<String, String> entries = new HashMap<>();

    private KeyLabelCache() {
    }

    public static String languageLabel(String subtypeLocale) {
        String label = entries.get(subtypeLocale);
        if (label == null) {
            // Only the part before the first underscore is used, and the language is named in its
            // own language: "hi_IN" becomes Locale "hi", displayed in Hindi.
            Locale locale = new Locale(subtypeLocale.split("_")[0]);
            label = locale.getDisplayLanguage(locale);
            entries.put(subtypeLocale, label);
        }
        return label;
    }
}
