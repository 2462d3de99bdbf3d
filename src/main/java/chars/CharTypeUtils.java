/*
 * Both methods are pure tests on a single char. isDigitOrSign combines Unicode categories (so +
 * and ₹ qualify) with a fixed list of signs. isPunctuation checks a fixed list that also includes
 * the Devanagari danda and double danda.
 */
package chars;

public final class CharTypeUtils {
    /** Digits (any script) and signs that are written without a following space. */
    public static boolean isDigitOrSign(char c) {
        int type = Character.getType(c);
        return Character.isDigit(c) || type == Character.MATH_SYMBOL
                || type == Character.CURRENCY_SYMBOL || type == Character.MODIFIER_SYMBOL
                || "@#%&*_-/\\".indexOf(c) >= 0;
    }

    /** Marks that end a sentence or clause and are followed by a space. */
    public static boolean isPunctuation(char c) {
        return ".,!?;:\u0964\u0965".indexOf(c) >= 0;
    }
}
