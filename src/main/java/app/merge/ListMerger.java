/*
 * Folds duplicate suggestions into one entry per word.
 */
package app.merge;

import java.util.ArrayList;

import app.model.Suggestion;

public final class ListMerger {
    /**
     * Keeps the first entry of each word, in list order, and adds the frequencies of its repeats
     * to it.
     */
    public static ArrayList merge(ArrayList list) {
        ArrayList<Suggestion> merged = new ArrayList<>();
        for (Object o : list) {
            Suggestion s = (Suggestion) o;
            // indexOf relies on Suggestion.equals, which compares only the word: [A 5, B 3, A 2]
            // becomes [A 7, B 3].
            int at = merged.indexOf(s);
            if (at < 0) {
                merged.add(s);
            } else {
                // The sum goes into the first entry's own object, so that object in the input list
                // changes as well.
                merged.get(at).frequency += s.frequency;
            }
        }
        return merged;
    }
}
