/*
 * Comparator that sorts suggestions by descending frequency, with a length tie-break only in mode
 * 1.
 */
package app.lexicon;

import java.util.Comparator;

import app.model.Suggestion;

/**
 * Orders by frequency, most frequent first. Mode 1 (lookup hits and prefix completions) puts the
 * shorter of two equally frequent words first, as it is the closer to what was typed.
 */
public class SuggestionComparator implements Comparator<Suggestion> {
    private final int mode;

    public SuggestionComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Suggestion a, Suggestion b) {
        if (mode == 1 && a.frequency == b.frequency) {
            // With equal frequencies of 4, a 2-letter word against a 3-letter one gives -1, so the
            // shorter one sorts first.
            return a.word.length() - b.word.length();
        }
        // The arguments are swapped so that higher frequencies come first; other modes return 0 on
        // ties.
        return Integer.compare(b.frequency, a.frequency);
    }
}
