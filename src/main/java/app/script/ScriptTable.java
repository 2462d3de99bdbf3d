/*
 * Builds the roman tables that ScriptMaps mirrors by index, plus a map of alternative spellings.
 */
package app.script;

import java.util.HashMap;

/**
 * The roman side of the letter-by-letter transliteration: symbol tables by name, read in the
 * same order as the Devanagari arrays of ScriptMaps. vowels[0] is the inherent "a".
 */
public class ScriptTable {
    public final HashMap<String, String[]> tables = new HashMap<>();

    public ScriptTable() {
        tables.put("vowels", new String[]{"a", "A", "i", "I", "u", "U", "e", "ai", "o", "au"});
        // Single letters and digraphs such as "k" and "kh" both appear, and their order must match
        // the consonants of ScriptMaps exactly.
        tables.put("consonants", new String[]{"k", "kh", "g", "gh", "ch", "chh", "j", "jh", "t",
                "th", "d", "dh", "n", "p", "ph", "f", "b", "bh", "m", "y", "r", "l", "v", "w", "sh",
                "s", "h", "q", "z"});
    }

    /** Other spellings of a symbol; the upper-case long vowels are typed only this way. */
    public HashMap<String, String[]> expansions() {
        // A new map is built on every call, so changes made by one caller don't reach the others.
        HashMap<String, String[]> map = new HashMap<>();
        map.put("A", new String[]{"aa"});
        map.put("I", new String[]{"ee", "ii"});
        map.put("U", new String[]{"oo", "uu"});
        return map;
    }
}
