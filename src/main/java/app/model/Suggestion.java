/*
 * A mutable suggestion record whose identity is its word alone: frequency, source and the other
 * fields are ignored by equals and hashCode.
 */
package app.model;

/**
 * One entry of the suggestion strip: a word from the lexicon, the learned-words table, the
 * transliteration or a symbol list. Two entries are equal when they show the same word.
 */
public class Suggestion {
    /** The text shown and committed. */
    public String word;
    public int frequency;
    /** The lowercased input that produced the entry. */
    public String source;
    /** The roman text that was typed when the entry was chosen. */
    public String typedText;
    public boolean isNative;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Suggestion)) {
            return false;
        }
        String other = ((Suggestion) o).word;
        // Two entries with null words are equal; a null word never equals a non-null one.
        return word == null ? other == null : word.equals(other);
    }

    @Override
    public int hashCode() {
        // Hashes the word, with null as 0, to match equals, so hash-based sets and maps treat
        // entries with the same word as one.
        return word == null ? 0 : word.hashCode();
    }
}
