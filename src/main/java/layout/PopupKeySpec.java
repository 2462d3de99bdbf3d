/*
 * Turns one popup spec into a label, code, output text and icon number through KeySpecParser,
 * optionally upper-casing them for the locale. Static helpers read the layout markers from a whole
 * spec list and strip them. Two specs with the same four values are equal and hash alike, so they
 * compare as values.
 */
package layout;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import app.keyboard.view.KeyboardId;
import text.StringUtils;

/**
 * One key of a key's popup list, parsed from a key spec. A list may also hold markers
 * ("!fixedColumnOrder!4", "!hasLabels!") that set the popup's layout, and ADDITIONAL_MARKER, the
 * place where the key's additional popup keys go.
 */
public final class PopupKeySpec {
    public static final String ADDITIONAL_MARKER = "%";

    public final String label;
    public final int code;
    public final String outputText;
    public final int iconId;

    public PopupKeySpec(String spec, boolean upperCase, Locale locale) {
        String keyLabel = KeySpecParser.getLabel(spec);
        // Upper-casing applies to the label, output text and code alike, so a shifted popup types
        // what it shows.
        label = upperCase ? StringUtils.toUpperCase(keyLabel, locale) : keyLabel;
        iconId = KeySpecParser.getIconId(spec);
        int parsedCode = KeySpecParser.getCode(spec);
        String text = KeySpecParser.getOutputText(spec);
        text = upperCase ? StringUtils.toUpperCase(text, locale) : text;
        // An explicit code keeps the output text as given, even when that text is null.
        if (parsedCode != KeyboardId.CODE_UNSPECIFIED) {
            code = upperCase ? StringUtils.toUpperCaseCode(parsedCode, locale) : parsedCode;
            outputText = text;
        } else {
            // Without a code the text (or else the label) is typed: one code point as its code,
            // more as output text with code -4.
            text = text != null ? text : label;
            // Example: label "a" with no code gives code 'a' and no output text; label "ab" gives
            // code -4 with "ab" as output text.
            if (StringUtils.codePointCount(text) == 1) {
                code = text.codePointAt(0);
                outputText = null;
            } else {
                code = KeyboardId.CODE_OUTPUT_TEXT;
                outputText = text;
            }
        }
    }

    private static boolean isMarker(String spec) {
        // A marker is "!" followed only by letters up to a second "!". "!hasLabels!" and
        // "!fixedColumnOrder!4" match. "!code/-5" has no second "!", and "!icon/2|!code/-5" has a
        // slash before its second "!", so both stay keys.
        int end = spec.indexOf('!', 1);
        if (!spec.startsWith("!") || end < 0) {
            return false;
        }
        for (int index = 1; index < end; index++) {
            if (!Character.isLetter(spec.charAt(index))) {
                return false;
            }
        }
        return true;
    }

    /** The number after the marker ("!autoColumnOrder!4" gives 4), -1 when it is absent. */
    public static int getIntValue(String marker, String[] specs) {
        if (specs != null) {
            for (String spec : specs) {
                // Only the first spec starting with the marker is read; "!fixedColumnOrder!x"
                // gives -1 without looking further.
                if (spec.startsWith(marker)) {
                    try {
                        return Integer.parseInt(spec.substring(marker.length()));
                    } catch (NumberFormatException e) {
                        return -1;
                    }
                }
            }
        }
        return -1;
    }

    public static boolean getBooleanValue(String marker, String[] specs) {
        if (specs != null) {
            for (String spec : specs) {
                // An exact match is required, so "!hasLabels!" with anything appended does not
                // count.
                if (spec.equals(marker)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A new array without the markers; empty for null. */
    public static String[] filterSpecs(String[] specs) {
        ArrayList<String> kept = new ArrayList<>();
        if (specs != null) {
            for (String spec : specs) {
                // The remaining specs keep their order; ADDITIONAL_MARKER "%" does not start with
                // "!", so it stays in the list.
                if (!isMarker(spec)) {
                    kept.add(spec);
                }
            }
        }
        return kept.toArray(new String[0]);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PopupKeySpec)) {
            return false;
        }
        PopupKeySpec spec = (PopupKeySpec) other;
        // Compares all four fields, the same ones hashed below.
        return code == spec.code && iconId == spec.iconId && Objects.equals(label, spec.label) && Objects.equals(outputText, spec.outputText);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, iconId, label, outputText);
    }

    @Override
    public String toString() {
        // Example: label "a" with code -5 and no output text prints "a|" followed by
        // codeToString(-5).
        return label + "|" + (outputText != null ? outputText : StringUtils.codeToString(code));
    }
}
