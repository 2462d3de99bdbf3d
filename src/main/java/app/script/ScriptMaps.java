/*
 * Builds the Devanagari tables by name; each array lines up, index for index, with the roman array
 * of the same name in ScriptTable.
 */
package app.script;

import java.util.HashMap;

/**
 * The Devanagari side of the transliteration, aligned by index with ScriptTable. Each output is
 * one char, because the transliteration reverses its output char by char.
 */
public class ScriptMaps {
    public final HashMap<String, String[]> mappings = new HashMap<>();

    public ScriptMaps() {
        mappings.put("vowels", new String[]{"अ", "आ", "इ", "ई", "उ", "ऊ", "ए", "ऐ", "ओ", "औ"});
        // The signs of vowels[1..]: vowelMarks[i - 1] belongs to vowels[i].
        mappings.put("vowelMarks", new String[]{"ा", "ि", "ी", "ु", "ू", "े", "ै", "ो", "ौ"});
        // Both "v" and "w" of ScriptTable map to the same letter, so entries 22 and 23 repeat;
        // dropping one would shift every later pair.
        mappings.put("consonants", new String[]{"क", "ख", "ग", "घ", "च", "छ", "ज", "झ", "त", "थ",
                "द", "ध", "न", "प", "फ", "\u095e", "ब", "भ", "म", "य", "र", "ल", "व", "व", "श", "स",
                "ह", "\u0958", "\u095b"});
        mappings.put("virama", new String[]{"्"});
    }
}
