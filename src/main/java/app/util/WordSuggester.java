/*
 * Builds a ranked list of word suggestions for typed romanized text and keeps it in one static
 * list that getSuggestions clears, fills and returns. getSuggestions rewrites the lowercased input
 * into a lookup key through chains of placeholder substitutions, picks a data file by matching key
 * prefixes against two tables, and has loadFromDataFiles fill the shared list from that asset,
 * from lexicon entries and from word-length lists, with getCandidatesByLength as a further source.
 * Database matches are then put first and repeats dropped; if one or no entry remains, each word
 * is transliterated symbol by symbol with the script tables. The typed text itself is then
 * inserted as the second entry.
 */
package app.util;

import android.content.Context;

import app.calc.DatabaseHelper;
import app.lexicon.LexiconData;
import app.lexicon.SuggestionComparator;
import app.merge.ListMerger;
import app.model.Suggestion;
import app.script.ScriptMaps;
import app.script.ScriptTable;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class WordSuggester {

    /**
     * Shared result list: getSuggestions clears it, loadFromDataFiles appends and prepends to it,
     * and getSuggestions then swaps in a repeat-free copy and returns that object, so a list
     * handed out by one call is emptied by the next call.
     */
    public static ArrayList suggestions = new ArrayList();

    /**
     * Returns lexicon matches for the lowercased text; when there are fewer than two, it scans the
     * per-length asset files from the text's own length up to 13 and returns the matches of the
     * first file that has any. Each length starts a fresh list, so only that file's matches are
     * returned, and the result is empty if no file matches. Text of one character or less yields
     * an empty list.
     */
    public static ArrayList getCandidatesByLength(Context context, String text) {
        ArrayList candidates = new ArrayList();
        if (text.length() > 1) {
            String lowerText = text.toLowerCase();
            String romanKey = Transliterator.romanize(lowerText);
            if (text.length() > 0) {
                final ArrayList<Suggestion> predefined = LexiconData.lookup(lowerText);
                    candidates.addAll(predefined);
                    if (candidates.size() < 2) {
                        char first = text.charAt(0);
                        char separator = '_';
                        // Try the word lists of increasing length until one yields matches.
                        for (int length = text.length(); length < 14; length++) {
                            // The first character is taken from text as typed, not lowercased, so
                            // "Kamal" at length 5 opens "K_5_words" while "kamal" opens
                            // "k_5_words".
                            String fileName = first + "" + separator + "" + length + "" + separator + "" + "words";
                            candidates = new ArrayList();
                            // A missing file or a read error is caught below and printed, and the
                            // loop goes on to the next length.
                            try (InputStream is = context.getAssets().open("byLen/" + fileName);
                                BufferedReader br = new BufferedReader(new InputStreamReader(is,
                                        "UTF-8"))) {
                                String line;
                                while ((line = br.readLine()) != null) {
                                    // Each line holds a roman key, a packed word and a frequency,
                                    // separated by spaces, and matches when it begins with the
                                    // romanized input. A bad frequency throws and ends reading of
                                    // this file, but any matches already collected are still
                                    // returned below.
                                    if (line.startsWith(romanKey)) {
                                        final String[] parts = line.split(" ");
                                        Suggestion suggestion = new Suggestion();
                                        String roman = parts[0];
                                        int frequency = Integer.parseInt(parts[2]);
                                        Transliterator.validate(roman);
                                        String unpacked = Transliterator.unpack(parts[1]);
                                        suggestion.word = unpacked;
                                        suggestion.frequency = frequency;
                                        candidates.add(suggestion);
                                    }
                                }
                            } catch (Exception ie) {
                                ie.printStackTrace();
                            }
                            // The first length whose file yields at least one match ends the
                            // search.
                            if (candidates.size() > 0) {
                                return candidates;
                            }
                        }
                    }
            }
        }
        // Reached when the text is too short, when the lexicon gave two or more matches, or when
        // no length file matched.
        return candidates;
    }

    public static ArrayList getSuggestions(Context context, String text) {
        String input = text.toLowerCase();
        // Cleared first so results from the previous call do not leak into this one.
        WordSuggester.suggestions.clear();

        if (input == null || input.length() == 0) {
            return suggestions;
        }

            // Only the first 11 rows of the replacement table are applied, in row order, so the
            // table needs at least 11 rows.
            final String[][] replacements = LexiconData.replacements;
            String packed = input;

            // Normalize the input into the lookup key used by the data files.
            for (int i = 0; i < 11; i++) {
                packed = packed.replace(replacements[i][0], replacements[i][1]);
            }
            // Longer vowel runs are swapped for placeholders before their shorter parts, so "aai"
            // becomes "&i" before the "ai" rule could take its last two letters, and the
            // placeholders shield those runs from the 'a' removal below.
            packed = packed.replace("cÊ", "¥").replace("cØ", "ƒ").replace("q", "k")
                    .replace("z", "j").replace("c", "k")
                    .replace("b", "w").replace("v", "w")
                    .replace("aaai", "&@").replace("aaau", "&!").replace("aaao", "&#")
                    .replace("oaa", "▰").replace("ooa", "▱")
                    .replace("aua", "▲").replace("aoa", "△")
                    .replace("oua", "▴").replace("owa", "▵")
                    .replace("aau", "&u").replace("aao", "&o").replace("aae", "&e").replace("aai", "&i")
                    .replace("ai", "*").replace("ae", "(").replace("au", ")")
                    .replace("aa", ",").replace("ao", ".").replace("ow", "❛")
                    .replace("ua", ";").replace("oa", "►");

            // A single leading 'a' (but not "aa") is turned into ':' so it survives the removal of
            // every 'a' below; it becomes 'a' again when the key is built. For "amar": no rule
            // above matches, so it becomes ":mar", then ":mr", and the key is "amr".
            if (packed.startsWith("a")) {
                if (packed.startsWith("aa")) {
                    //do nothing
                } else {
                    StringBuffer sb = new StringBuffer(packed);
                    sb.setCharAt(0, ':');
                    packed = sb.toString();
                }
            }
            // Vowel-plus-'a' pairs are held as placeholders, then every other 'a' is dropped,
            // which removes the 'a' between consonants from the key.
            packed = packed.replace("ia", "_").replace("oa", "-").replace("ea", "+").replace("ua", "'")
                    .replace("a", "");
            // Puts the protected vowel runs back as letters now that the bare 'a' characters are
            // gone.
            packed = packed.replace("¥", "cÊ")
                    .replace("ƒ", "cØ").replace("►", "oa").replace("▻", "aw")
                    .replace("*", "ai").replace("(", "ae").replace(")", "au")
                    .replace(",", "aa").replace(".", "ao")
                    .replace("&u", "aau").replace("&o", "aao").replace("&e", "aae").replace("&i", "aai")
                    .replace("▰", "oaa").replace("▱", "ooa")
                    .replace("▲", "aua").replace("△", "aoa")
                    .replace("▴", "oua").replace("▵", "owa")
                    .replace("&@", "aaai").replace("&!", "aaau").replace("&#", "aaao")
                    .replace(";", "ua");

            // Needed again because restoring a placeholder can bring back a leading 'a'; for
            // "aim", "*m" turns back into "aim" here and then becomes ":im".
            if (packed.startsWith("a")) {
                if (packed.startsWith("aa")) {
                    //do nothing
                } else {
                    StringBuffer sb = new StringBuffer(packed);
                    sb.setCharAt(0, ':');
                    packed = sb.toString();
                }
            }
            // Turns the remaining single-character placeholders back into their letters, giving
            // the key matched against table prefixes and data-file lines.
            String key =
                    packed.replace(":", "a").replace("_", "ia").replace("-", "oa").replace("+",
                            "ea").replace("'", "ua").replace("❛", "ow");

            try {

                final String[][] primary = LexiconData.primaryTable;
                String dataFile = null;
                // With an empty key no table is searched and dataFile stays null.
                if (key != null && key.length() != 0) {
                    // The first row whose second column is a prefix of the key wins, so row order
                    // matters. A row must match before row 1528, or the table must have that many
                    // rows; LexiconData ends its table with a catch-all row.
                    for (int i = 0; i < 1528; i++) {
                        final String[] row = primary[i];
                        final String file = row[0];
                        final String prefix = row[1];
                        if (key.startsWith(prefix)) {
                            dataFile = file;
                            break;
                        }
                    }
                }
                // The fallback table is searched only when the primary table matched no row, with
                // the same first-match rule and row bound.
                if (!(dataFile != null)) {
                    final String[][] fallback = LexiconData.fallbackTable;
                    if (!(key != null && key.length() != 0)) {
                        /*do nothing*/
                    } else {
                        for (int i = 0; i < 1528; i++) {
                            final String[] row = fallback[i];
                            final String file = row[0];
                            if (key.startsWith(row[1])) {
                                dataFile = file;
                                break;
                            }
                        }
                    }
                }
                // Any exception from the table lookup or the loading is printed, and suggestion
                // building continues with whatever the shared list holds.
                loadFromDataFiles(context, dataFile, key, input);
            } catch (Exception ie) {
                ie.printStackTrace();
            }

            ArrayList<Suggestion> learned = new ArrayList<Suggestion>();

            try {
                DatabaseHelper database = DatabaseHelper.getInstance(context);
                // If the query throws, learned stays empty; otherwise its entries go ahead of
                // every data-file entry.
                learned = database.query(input);
            } catch (Exception ie) {
                ie.printStackTrace();
            }
            WordSuggester.suggestions.addAll(0, learned);
            ArrayList shared = WordSuggester.suggestions;
            {
                // Keeps the first occurrence of each entry and its order; whether two entries
                // count as repeats depends on Suggestion.equals, and with identity equality only
                // the same object added twice is dropped.
                ArrayList<Suggestion> temp = new ArrayList<>();
                for (Object entry : shared) {
                    Suggestion s = (Suggestion) entry;
                    if (temp.contains(s)) {
                        /* skip */
                    } else {
                        temp.add(s);
                    }
                }
                shared = temp;
            }
            // The static field now refers to the new repeat-free list, which is the object this
            // call returns.
            suggestions = shared;

            // Few or no dictionary hits: transliterate each word directly with the script tables.
            if (suggestions.size() <= 1) {

                // The text is split on single spaces, and each word is transliterated on its own
                // and joined with one space.
                String lowered = input.toLowerCase();
                String[] words = lowered.split(" ");
                StringBuilder sb = new StringBuilder();

                ScriptTable scriptTable = new ScriptTable();
                ScriptMaps scriptMaps = new ScriptMaps();

                for (String word : words) {

                    // maxLength is the longest roman symbol in any table and bounds both how many
                    // characters the queue buffers and the longest piece tried.
                    HashMap tables = scriptTable.tables;
                    int maxLength = -1;

                    // Longest symbol length in any table.
                    for (Iterator it = tables.entrySet().iterator(); it.hasNext(); ) {
                        Map.Entry pair = (Map.Entry) it.next();
                        String[] symbolsList = (String[]) pair.getValue();

                        for (String s : symbolsList) {
                            if (s.length() > maxLength) {
                                maxLength = s.length();
                            }
                        }
                    }

                    int wordLength = word.length();
                    int capacity = wordLength;
                    // Pieces are inserted at index 0 and the whole buffer is reversed when the
                    // word ends, so the pieces come out in reading order.
                    StringBuilder output = new StringBuilder(capacity);

                    // Maps each roman symbol, and each alternate spelling listed for it in
                    // expansions, to the output at the same index of the mappings array that has
                    // the table's name, so every table must line up index for index with its
                    // mappings array.
                    HashMap symbols = new HashMap();
                    HashMap vowelExpansions;
                    HashMap expansions = scriptTable.expansions();
                    HashMap mappings = scriptMaps.mappings;

                    HashMap vowelMarks;
                    for (Iterator it = tables.entrySet().iterator(); it.hasNext(); ) {
                        Map.Entry pair = (Map.Entry) it.next();

                        String[] romanSymbols = (String[]) pair.getValue();
                        String tableName = (String) pair.getKey();
                        String[] outputs = (String[]) mappings.get(tableName);

                        for (int i = 0; i < romanSymbols.length; i++) {
                            symbols.put(romanSymbols[i], outputs[i]);

                            String[] items = (String[]) expansions.get(romanSymbols[i]);
                            if (items != null) {
                                for (String item : items) {
                                    symbols.put(item, outputs[i]);
                                }
                            }
                        }
                    }
                    HashMap scriptMappings = scriptMaps.mappings;
                    // Vowel i maps to mark i-1 and index 0 is skipped, so the first vowel in the
                    // table gets no mark and adds nothing after a consonant.
                    vowelMarks = new HashMap();
                    String vowels[] = (String[]) tables.get("vowels");
                    String marks[] =
                            (String[]) scriptMappings.get("vowelMarks");

                    vowelExpansions = scriptTable.expansions();

                    for (int i = 1; i < vowels.length; i++) {
                        vowelMarks.put(vowels[i], marks[i - 1]);
                        String[] items = (String[]) vowelExpansions.get(vowels[i]);
                        if (items != null) {
                            for (String item : items) {
                                vowelMarks.put(item, marks[i - 1]);
                            }
                        }
                    }

                    String queue = "";
                    // Whether the last matched symbol was a consonant; it decides between vowel
                    // marks and full vowels and whether a virama joins two consonants.
                    boolean consonantSeen = false;
                    // Runs on after the input ends until the queue is empty. Input is read until
                    // the queue holds `maxLength` characters, then one symbol is matched.
                    for (int i = 0; i < wordLength | !queue.isEmpty(); i++) {
                        if (i < wordLength) {
                            char character = word.charAt(i);
                            // Characters are buffered until the queue holds maxLength of them;
                            // with maxLength 3, the first two characters only fill the queue and
                            // the third triggers a match. After the word ends, matching keeps
                            // draining the queue.
                            int room = maxLength - queue.length();
                            if (room > 0) {
                                if (i < wordLength) {
                                    queue += character;
                                    if (room > 1) {
                                        continue;
                                    }
                                }
                            }
                        }
                        String pending = queue;
                        // Match the longest known symbol at the start of the queue.
                        for (int y = 0; y < maxLength; y++) {
                            // Tries piece lengths from maxLength down to 1, capped at the queue
                            // length; for queue "kha" and maxLength 3 it tries "kha", then "kh",
                            // then "k".
                            int pieceLength = maxLength - y;
                            if (pieceLength > pending.length()) {
                                pieceLength = pending.length();
                            }
                            String piece = pending.substring(0, pieceLength);
                            String mapped = (String) symbols.get(piece);
                           if (mapped != null) {
                                // After a consonant, a vowel becomes its mark; a bare "a" adds
                                // nothing unless it is the last character of the word, where the
                                // mark stored under "A" is added.
                                if (consonantSeen) {
                                    String mark = (String) vowelMarks.get(piece);
                                    if (mark != null) {
                                        output.insert(0, mark);
                                    } else {
                                        if ("a".equals(piece)) {
                                            if ("a".equals(piece) &&
                                                    1 == pending.length() && i >= wordLength) {
                                                output.insert(0, (String) vowelMarks.get("A"));
                                            }
                                        } else {
                                            // Inserted before the consonant so that, after the
                                            // reversal, the virama sits between the previous
                                            // consonant and this one.
                                            output.insert(0,
                                                    ((String[]) mappings.get("virama"))[0]);
                                            output.insert(0, mapped);
                                        }
                                    }
                                } else {
                                    output.insert(0, mapped);
                                }
                                // Only a symbol from the consonants table sets the flag, so a
                                // vowel clears it.
                                consonantSeen = Arrays.asList((String[]) tables.get("consonants")).contains
                                        (piece);
                                queue = pending.substring(pieceLength);
                                break;
                            } else {
                                // When no length matches, a one-character piece is copied
                                // unchanged, exactly one character leaves the queue, and the flag
                                // clears so the next vowel is written as a full vowel.
                                if (y == maxLength - 1) {
                                    if (consonantSeen) {
                                        consonantSeen = false;
                                    }
                                    output.insert(0, piece);
                                    queue = pending.substring(1);
                                }
                            }
                        }
                    }
                    sb.append(output.reverse().toString());
                    sb.append(" ");
                }
                // Trim drops the space added after the last word.
                String result = sb.toString().trim();
                Suggestion suggestion = new Suggestion();
                suggestion.word = result;
                WordSuggester.suggestions.add(suggestion);
            }
            // Add the typed text itself, keeping its capitalization.
            boolean first = false;
            // Capitalization is copied from the typed text: an uppercase first letter is kept, and
            // uppercase first and second letters make the whole word uppercase, so "Ram" stays
            // "Ram" and "RAm" becomes "RAM".
            if (text.length() > 0) {
                first = Character.isUpperCase(text.charAt(0));
            }
            boolean second = false;
            if (input.length() > 1) {
                second = Character.isUpperCase(text.charAt(1));
            }
            StringBuilder sb = new StringBuilder(text);

            if (first) {
                sb.setCharAt(0, Character.toUpperCase(text.charAt(0)));
            }
            String joined = sb.toString();
            if (first && second) {
                joined = joined.toUpperCase();
            }
            // Inserted at index 1 so the top suggestion stays first and the typed text comes
            // second.
            if (suggestions != null && suggestions.size() >= 1) {
                Suggestion s = new Suggestion();
                    s.word = joined;
                    WordSuggester.suggestions.add(1, s);
            }

            if (suggestions != null && suggestions.size() == 0) {
                Suggestion s = new Suggestion();
                s.word = joined;
                WordSuggester.suggestions.add(s);
            }
        return suggestions;
    }

    /**
     * fileName is the file under all_data_files, key is the normalized key, and input is
     * the lowercased input. Results are added to the shared list.
     */
    public static void loadFromDataFiles(
            Context context,
            String fileName, String key, String input) {

        // Gathers candidates from the lexicon and a length file, appends data-file matches
        // straight to the shared list, then sorts and merges the candidates and puts them ahead of
        // those matches.
        ArrayList candidates = new ArrayList();
        if (input.length() > 1) {
            String lowerInput = input.toLowerCase();
            String romanKey = Transliterator.romanize(lowerInput);
            if (input.length() > 0) {
                    final ArrayList<Suggestion> predefined = LexiconData.lookup(lowerInput);
                        candidates.addAll(predefined);
                        // The length file is read only when the input is longer than two
                        // characters and the lexicon gave nothing; every length above 6 uses the
                        // length-7 file, so "kamala" opens "k_6_words" and "kamalnayan" opens
                        // "k_7_words".
                        if (input.length() > 2 && candidates.size() <= 0) {
                            String lengthFile;
                                if (input.length() <= 6) {
                                    char first = input.charAt(0);
                                    lengthFile = first + "_" + input.length() + "_words";
                                } else {
                                    if (input.length() > 6)
                                        lengthFile = input.charAt(0) + "_" + (6 + 1) + "_words";
                                    else lengthFile = "";
                                }
                            try (InputStream is = context.getAssets().open("byLen/" + lengthFile);
                                BufferedReader br = new BufferedReader(new InputStreamReader(is,
                                        "UTF-8"))) {
                                String line;
                                while ((line = br.readLine()) != null) {
                                    if (line.startsWith(romanKey)) {
                                        final String[] parts = line.split(" ");
                                        Suggestion suggestion = new Suggestion();
                                        String roman = parts[0];
                                        int frequency = Integer.parseInt(parts[2]);
                                        Transliterator.validate(roman);
                                        String unpacked = Transliterator.unpack(parts[1]);
                                        suggestion.word = unpacked;
                                        suggestion.frequency = frequency;
                                        candidates.add(suggestion);
                                    }
                                }
                            } catch (Exception ie) {
                                ie.printStackTrace();
                            }
                    }
                }
            }

        // Each line is a form field, '|', then space-separated entries of word, 'µ', frequency; a
        // line matches when it starts with the key or has the key right after a space.
        try (InputStream is = context.getAssets().open("all_data_files/" + fileName);
            BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"))) {
            String line;
            while ((line = br.readLine()) != null) {
                if (line.startsWith(key) || line.contains(" " + key)) {
                    final String[] fields = line.split("\\|");
                    String formField = fields[0];
                    final String[] entries = fields[1].trim().split(" ");

                    ArrayList<Suggestion> lower = new ArrayList<Suggestion>();
                    ArrayList<Suggestion> higher = new ArrayList<Suggestion>();

                    for (int i = 0; i < entries.length; i++) {

                        String[] wordAndFrequency = entries[i].split("µ");
                        Suggestion suggestion = new Suggestion();
                        StringBuffer stored = new StringBuffer(wordAndFrequency[0]);
                        // Map stored characters back to their display characters.
                        for (int j = 0; j < stored.length(); j++) {
                            for (int k = 0; k < 128; k++) {
                                if (stored.charAt(j) == Transliterator.charPairs[k][1]) {
                                    stored.setCharAt(j, Transliterator.charPairs[k][0]);
                                }
                            }
                        }
                        suggestion.word = stored.toString();
                        suggestion.frequency = Integer.parseInt(wordAndFrequency[1]);
                        suggestion.source = input;

                        // Words ending in the vowel sign ा always go to the higher group, and
                        // words ending in आ join it only when the input ends in "a".
                        if ((input.endsWith("a") &&
                                suggestion.word.endsWith("आ")) ||
                                (suggestion.word.endsWith("ा"))) {
                            higher.add(suggestion);
                        } else {
                            lower.add(suggestion);
                        }
                    }

                    /* lower */
                    Collections.sort(lower, new SuggestionComparator(0));
                    /* higher */
                    Collections.sort(higher, new SuggestionComparator(0));
                    // Input ending in "a" puts the higher group first; otherwise the other entries
                    // lead.
                    if (input.endsWith("a")) {
                        WordSuggester.suggestions.addAll(higher);
                        WordSuggester.suggestions.addAll(lower);
                    } else {
                        WordSuggester.suggestions.addAll(lower);
                        WordSuggester.suggestions.addAll(higher);
                    }
                    lower.clear();
                    higher.clear();
                    // The limit is checked only after a whole line's entries are added, so the
                    // list can pass 20: holding 18, a line with 5 entries leaves 23 before reading
                    // stops.
                    if (WordSuggester.suggestions.size() >= 20)
                        break;
                }
                if (WordSuggester.suggestions.size() >= 20)
                    break;
            }
        } catch (Exception ie) {
            ie.printStackTrace();
        }
        // The length-based search runs only when no candidates were found and the shared list has
        // at most two entries; its result replaces the empty candidate list.
        if (candidates.size() == 0 && suggestions.size() <= 2) {
            try {
                candidates = getCandidatesByLength(context, input);
            } catch (Exception ie) {
                ie.printStackTrace();
            }
        }

        Collections.sort(candidates, new SuggestionComparator(1));

        candidates = ListMerger.merge(candidates);
        // Prepending puts these candidates ahead of the data-file entries; getSuggestions later
        // adds the database matches ahead of both.
        WordSuggester.suggestions.addAll(0, candidates);
    }
}
