/*
 * Holds the fixed tables of the word lookup: the spelling folds, the table that routes a key to
 * its data file by prefix, and a short list of common words that are matched whole. lookup is the
 * only logic: it scans COMMON for rows whose typed form equals the input and turns their
 * space-separated words into ranked suggestions.
 */
package app.lexicon;

import java.util.ArrayList;

import app.model.Suggestion;

/**
 * The tables of the word lookup. The asset all_data_files/&lt;file&gt; holds lines
 * "&lt;keys&gt;|&lt;word&gt;µ&lt;frequency&gt; ..." where the keys are the normalised roman keys that
 * WordSuggester builds, and byLen/&lt;first letter&gt;_&lt;length&gt;_words (lengths from 7 share
 * the 7 file) holds lines "&lt;roman&gt; &lt;word&gt; &lt;frequency&gt;"; words are stored in the
 * charset of Transliterator.
 */
public final class LexiconData {
    /** Spelling variants folded first when the key is built, in this order. */
    public static final String[][] replacements = {
            {"chh", "cØ"}, {"ch", "cÊ"}, {"ee", "i"}, {"oo", "u"}, {"ph", "f"}, {"sh", "s"},
            {"kh", "k"}, {"gh", "g"}, {"th", "t"}, {"dh", "d"}, {"bh", "b"}};

    /** Keys that no other row takes (the vowel-initial words) end in this row. */
    public static final String[][] fallbackTable = {{"vowels", ""}};

    /**
     * Rows of {file under all_data_files, key prefix}. The first row whose prefix starts the key
     * wins, so the longer prefixes come first and the catch-all row closes the table: the lookup
     * never runs past its end.
     */
    public static final String[][] primaryTable = {
            {"chh", "cØ"}, {"ch", "cÊ"}, {"d", "d"}, {"f", "f"}, {"g", "g"}, {"h", "h"},
            {"j", "j"}, {"k", "k"}, {"l", "l"}, {"m", "m"}, {"n", "n"}, {"p", "p"}, {"r", "r"},
            {"s", "s"}, {"t", "t"}, {"w", "w"}, {"y", "y"}, fallbackTable[0]};

    /**
     * Short words whose key fits too many others (the key of "ka" is "k"), as {typed, words in
     * order of use}.
     */
    private static final String[][] COMMON = {
            {"hai", "है"}, {"hain", "हैं"}, {"ho", "हो"}, {"ka", "का"}, {"ki", "की"},
            {"ke", "के"}, {"ko", "को"}, {"se", "से"}, {"me", "में मे"}, {"mein", "में"},
            {"main", "मैं में"}, {"mai", "मैं में"}, {"na", "ना न"}, {"ne", "ने"}, {"to", "तो"},
            {"ye", "ये यह"}, {"wo", "वो वह"}, {"vo", "वो वह"}, {"par", "पर"}, {"pe", "पे पर"},
            {"ya", "या"}, {"ab", "अब"}, {"hi", "ही"}, {"bhi", "भी"}, {"tha", "था"}, {"thi", "थी"},
            {"the", "थे"}, {"kya", "क्या"}, {"aur", "और"}, {"ek", "एक"}, {"do", "दो"},
            {"tu", "तू"}, {"un", "उन"}, {"us", "उस"}, {"is", "इस"}, {"in", "इन"}};

    /** The common words typed exactly as input, the most used first. Never null. */
    public static ArrayList<Suggestion> lookup(String input) {
        ArrayList<Suggestion> hits = new ArrayList<>();
        // Every row is scanned instead of stopping at the first match; the input must equal row[0]
        // exactly, case included, and an empty or unknown input gives an empty list.
        for (String[] row : COMMON) {
            if (row[0].equals(input)) {
                // The words of one row are separated by single spaces, so none of them may contain
                // a space itself.
                String[] words = row[1].split(" ");
                for (int i = 0; i < words.length; i++) {
                    Suggestion s = new Suggestion();
                    s.word = words[i];
                    // Position becomes frequency: for "main" the first of its two words gets 2 and
                    // the second gets 1, so a descending sort keeps the row's order.
                    s.frequency = words.length - i;
                    s.source = input;
                    hits.add(s);
                }
            }
        }
        return hits;
    }
}
