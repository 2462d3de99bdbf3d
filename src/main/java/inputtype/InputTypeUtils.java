/*
 * Classifies an EditorInfo input type by masking it down to its class and variation bits and
 * comparing the result with fixed pairs, so flags never change the answer.
 */
package inputtype;

import android.text.InputType;

public final class InputTypeUtils {
    private static final int TEXT_MASK = InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION;

    public static boolean isPasswordInputType(int inputType) {
        // Example: TYPE_CLASS_TEXT with the password variation and TYPE_TEXT_FLAG_NO_SUGGESTIONS
        // masks to class plus variation and counts as a password. A number field counts only with
        // the number password variation.
        int variation = inputType & TEXT_MASK;
        return variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                || variation == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    public static boolean isEmailInputType(int inputType) {
        int variation = inputType & TEXT_MASK;
        return variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
    }

    public static boolean isUriInputType(int inputType) {
        // The class is compared as well, so only a text-class field with the URI variation
        // matches.
        return (inputType & TEXT_MASK) == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
    }
}
