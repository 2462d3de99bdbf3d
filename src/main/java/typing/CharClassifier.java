/*
 * Decides which code points count as word characters when scanning text. Letters and both kinds of
 * combining marks, non-spacing and spacing, return true.
 */
package typing;

public final class CharClassifier {
    /**
     * Letters, and the combining vowel signs that end most Devanagari words (े, ा, ं), which
     * Character.isLetter alone does not count.
     */
    public static boolean isLetter(int codePoint) {
        int type = Character.getType(codePoint);
        return Character.isLetter(codePoint) || type == Character.NON_SPACING_MARK
                || type == Character.COMBINING_SPACING_MARK;
    }
}
