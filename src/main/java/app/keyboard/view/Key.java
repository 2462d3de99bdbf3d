/*
 * Models one keyboard key: its gapped position and size, label, hint, output code or text, popup
 * key specs and flag words, plus queries for text size, typeface, hints and squared distance to a
 * point. One constructor takes explicit values. Another parses a key spec and styled attributes
 * against the keyboard params and the current row, deriving flags, popup keys, label and code, and
 * it moves the row's x along. A third copies a key with new popup keys. Equality, hashCode and
 * compareTo all go through sameAs and the hash fixed at construction.
 */
package app.keyboard.view;

import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;


import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import ime.Subtype;

import layout.KeyDrawParams;
import layout.KeySpecParser;
import layout.KeyStyle;
import layout.KeyVisualAttributes;
import layout.KeyboardParams;
import layout.KeyboardRow;
import layout.PopupKeySpec;
import layout.RowAttributes;
import locales.LocaleParser;
import text.StringUtils;

/**
 * Keyboard key. hash is computed once from the fields sameAs compares, so changing code, label or
 * optionalAttributes afterwards leaves hash stale.
 */
public class Key implements Comparable {
    public boolean enabled = true;
    public final int height;
    public final String hintLabel;
    public final int backgroundType;
    public int code = 0;
    /**
     * Bits are read through masks: 448 picks the text size, 48 the typeface, 1024 and 131072 the
     * two hint kinds, and 524288 the hint size. The spec constructor also reads 65536, 262144,
     * 1073741824 and the sign bit while it builds the key.
     */
    public final int labelFlags;
    public String label = null;
    public KeyOptionalAttributes optionalAttributes = null;
    /**
     * Holds the cell before the gaps are taken off, with its right edge one pixel past the cell.
     * x, width and height describe the key after the gaps.
     */
    public final Rect bounds = new Rect();
    public final PopupKeySpec[] popupKeys;
    /**
     * When a column order marker is given, the low 8 bits hold its count, with 256 added for auto
     * order or 768 for fixed order. Higher bits come from the boolean popup markers.
     */
    public final int popupKeysFlags;
    public final int iconId;
    /**
     * Bit 4 makes the key a modifier and bit 8 allows long press. The explicit constructor always
     * uses 2, and the spec constructor adds 8 when popup keys exist.
     */
    public final int actionFlags;
    public final int x;
    public final int top;
    public boolean pressed = false;
    public final int width;
    public final int hash;
    public KeyVisualAttributes attributes = null;

    /**
     * The gaps come out of width and height, and half the horizontal gap moves x. Example:
     * x=10, width=50, horizontalGap=6 gives width 44 and x 13.
     */
    public Key(String label, int iconId, int code, String outputText, int labelFlags, int backgroundType, int x, int y, int width, int height, int horizontalGap, int verticalGap) {
        this.width = width - horizontalGap;
        this.height = height - verticalGap;
        this.hintLabel = null;
        this.labelFlags = labelFlags;
        this.backgroundType = backgroundType;
        // Action flags are fixed at 2, which sets neither the modifier bit nor the long-press bit,
        // and the key gets no popup keys.
        this.actionFlags = 2;
        this.popupKeys = null;
        this.popupKeysFlags = 0;
        this.label = label;
        // Optional attributes always exist here, so getOutputText returns outputText and
        // getAdjustedWidth subtracts zero insets. The alternate code is unspecified.
        this.optionalAttributes = KeyOptionalAttributes.newInstance(outputText, KeyboardId.CODE_UNSPECIFIED, 0, 0, 0);
        this.code = code;
        // A key built with CODE_UNSPECIFIED starts disabled.
        this.enabled = code != KeyboardId.CODE_UNSPECIFIED;
        this.iconId = iconId;
        this.x = horizontalGap / 2 + x;
        this.top = y;
        // Example: x=10, width=50, y=0, height=40 give bounds (10,0,61,40).
        this.bounds.set(x, y, width + x + 1, height + y);
        // The hash is computed only after every field it reads has been set.
        this.hash = computeHash(this);
    }

    public final boolean isModifier() {
        return (this.actionFlags & 4) != 0;
    }

    /**
     * Hashes exactly the fields sameAs compares, taking popupKeys by content, so keys that match
     * under sameAs get the same value.
     */
    public static int computeHash(Key key) {
        return Arrays.hashCode(new Object[]{Integer.valueOf(key.x), Integer.valueOf(key.top), Integer.valueOf(key.width), Integer.valueOf(key.height), Integer.valueOf(key.code), key.label, key.hintLabel, Integer.valueOf(key.iconId), Integer.valueOf(key.backgroundType), Integer.valueOf(Arrays.hashCode(key.popupKeys)), key.getOutputText(), Integer.valueOf(key.actionFlags), Integer.valueOf(key.labelFlags)});
    }

    /**
     * Ignores pressed, enabled, bounds, attributes and popupKeysFlags.
     */
    public final boolean sameAs(Key key) {
        if (this == key) {
            return true;
        }
        // TextUtils.equals treats two null labels, hints or output texts as equal, and
        // Arrays.equals does the same for two null popup arrays.
        if (key.x == this.x && key.top == this.top && key.width == this.width && key.height == this.height && key.code == this.code && TextUtils.equals(key.label, this.label) && TextUtils.equals(key.hintLabel, this.hintLabel) && key.iconId == this.iconId && key.backgroundType == this.backgroundType && Arrays.equals(key.popupKeys, this.popupKeys) && TextUtils.equals(key.getOutputText(), getOutputText()) && key.actionFlags == this.actionFlags && key.labelFlags == this.labelFlags) {
            return true;
        }
        return false;
    }

    @Override
    public int compareTo(Object obj) {
        // A non-Key argument throws ClassCastException. Keys that do not match under sameAs are
        // ordered by their stored hash.
        Key key = (Key) obj;
        if (sameAs(key)) {
            return 0;
        }
        if (this.hash > key.hash) {
            return 1;
        }
        return -1;
    }

    public final int getAdjustedWidth() {
        KeyOptionalAttributes optional = this.optionalAttributes;
        int keyWidth = this.width;
        if (optional == null) {
            return keyWidth;
        }
        // Visual insets narrow the usable width: width 44 with insets 3 and 2 gives 39.
        return (keyWidth - optional.visualInsetsLeft) - optional.visualInsetsRight;
    }

    public final String getOutputText() {
        KeyOptionalAttributes optional = this.optionalAttributes;
        if (optional != null) {
            return (String) optional.outputText;
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        // Objects that are not Keys, including null, are never equal to a key.
        if (other instanceof Key) {
            return sameAs((Key) other);
        }
        return false;
    }

    public final boolean hasHint() {
        // Needs label flag 1024 and a non-empty hint; a null hint counts as empty.
        if ((this.labelFlags & 1024) != 0 && !TextUtils.isEmpty(this.hintLabel)) {
            return true;
        }
        return false;
    }

    public final boolean isLongPressEnabled() {
        // Bit 131072 in labelFlags, the same bit hasLabelHint tests, turns long press off even
        // when popup keys have set action bit 8.
        if ((this.actionFlags & 8) != 0 && (this.labelFlags & 131072) == 0) {
            return true;
        }
        return false;
    }

    public final boolean isSpecialCode() {
        int keyCode = this.code;
        // Only the shift code and the alphabet/symbol switch code count as special.
        if (keyCode != KeyboardId.CODE_SHIFT && keyCode != KeyboardId.CODE_SWITCH_ALPHA_SYMBOL) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    public final boolean hasLabelHint() {
        if ((this.labelFlags & 131072) != 0 && !TextUtils.isEmpty(this.hintLabel)) {
            return true;
        }
        return false;
    }

    public final int getHintTextSize(KeyDrawParams drawParams) {
        // Bit 524288 takes precedence over the label-hint case.
        if ((this.labelFlags & 524288) != 0) {
            return drawParams.hintLabelSize;
        }
        if (hasLabelHint()) {
            return drawParams.shiftedLetterHintSize;
        }
        return drawParams.hintLetterSize;
    }

    public final int getTextSize(KeyDrawParams drawParams) {
        // Mask 448 keeps bits 64, 128 and 256. A value of 64 gives largeLetterSize, 128 gives
        // letterSize, 192 gives labelSize and 320 gives smallLabelSize. Any other value, such as 0
        // or 256, falls back to the label length, so "q" gets letterSize and "ab" gets labelSize.
        int sizeFlags = this.labelFlags & 448;
        if (sizeFlags != 64) {
            if (sizeFlags != 128) {
                if (sizeFlags != 192) {
                    if (sizeFlags != 320) {
                        if (StringUtils.codePointCount(this.label) == 1) {
                            return drawParams.letterSize;
                        }
                        return drawParams.labelSize;
                    }
                    return drawParams.smallLabelSize;
                }
                return drawParams.labelSize;
            }
            return drawParams.letterSize;
        }
        return drawParams.largeLetterSize;
    }

    public final Typeface getTypeface(KeyDrawParams drawParams) {
        // Mask 48 keeps bits 16 and 32. Bit 16 alone selects the default typeface and bit 32 alone
        // selects monospace, while 0 or 48 uses the typeface from drawParams.
        int typefaceFlags = this.labelFlags & 48;
        if (typefaceFlags != 16) {
            if (typefaceFlags != 32) {
                return drawParams.typeface;
            }
            return Typeface.MONOSPACE;
        }
        return Typeface.DEFAULT;
    }

    /**
     * Squared distance to the nearest point of the key rectangle, 0 inside or on its edge. The
     * rectangle starts at x, not bounds.left. Example: x 13, width 44, top 0, height
     * 40, point (60,50) gives 9+100=109.
     */
    public final int squaredDistanceTo(int x, int y) {
        int nearestX;
        int nearestY;
        int left = this.x;
        int keyWidth = this.width;
        int right = keyWidth + left;
        int keyTop = this.top;
        int bottom = this.height + keyTop;
        if (x < left) {
            nearestX = left;
        } else if (x > right) {
            nearestX = right;
        } else {
            nearestX = x;
        }
        if (y < keyTop) {
            nearestY = keyTop;
        } else if (y > bottom) {
            nearestY = bottom;
        } else {
            nearestY = y;
        }
        int dx = x - nearestX;
        int dy = y - nearestY;
        return (dy * dy) + (dx * dx);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int keyCode = this.code;
        // Code -4 marks a key whose output is text, so the output text is shown instead of a
        // character.
        return sb.append(keyCode == KeyboardId.CODE_OUTPUT_TEXT ? getOutputText() : StringUtils.codeToString(keyCode)).append(" ").append(this.x).append(",").append(this.top).append(" ").append(this.width).append("x").append(this.height).toString();
    }

    /**
     * Takes its gaps from params and its position, height and default flags from row. The row's
     * attributes stack must not be empty, because its top is read without a check and peek on an
     * empty ArrayDeque returns null.
     */
    public Key(String keySpec, TypedArray keyAttrs, KeyStyle style, KeyboardParams params, KeyboardRow row) {
        int horizontalGap = this instanceof KeyVariant ? 0 : params.keyHorizontalGap;
        int verticalGap = params.keyVerticalGap;
        float gap = horizontalGap;
        int rowHeight = row.rowHeight;
        ArrayDeque attributesStack = row.attributesStack;
        // Every key in a row gets the row height minus the vertical gap.
        this.height = rowHeight - verticalGap;
        float keyX = row.getKeyX(keyAttrs);
        float keyWidth = row.getKeyWidth(keyAttrs, keyX);
        int rowY = row.currentY;
        // Example: keyX 100.0, keyWidth 50.0, gap 6 gives x 103, width 44, and bounds 100 to
        // 151.
        this.x = Math.round((gap / 2.0f) + keyX);
        this.top = rowY;
        this.width = Math.round(keyWidth - gap);
        this.bounds.set(Math.round(keyX), rowY, Math.round(keyX + keyWidth) + 1, rowHeight + rowY);
        // Leaves row.currentX at the cell's unrounded right edge, so the row's state depends on
        // the order in which its keys are built.
        row.currentX = keyX + keyWidth;
        this.backgroundType = style.getInt(keyAttrs, 2, ((RowAttributes) attributesStack.peek()).backgroundType);
        int baseWidth = params.baseWidth;
        // Inset fractions are taken of baseWidth and default to 0; for example, a fraction of 0.05
        // with baseWidth 400 gives 20.
        int insetLeft = Math.round(keyAttrs.getFraction(33, baseWidth, baseWidth, 0.0f));
        int insetRight = Math.round(keyAttrs.getFraction(34, baseWidth, baseWidth, 0.0f));
        // The row's label flags are OR-ed in, so a key can add bits but cannot clear the row's
        // bits.
        this.labelFlags = style.getFlags(keyAttrs, 13) | ((RowAttributes) attributesStack.peek()).labelFlags;
        int mode = params.id.elementId;
        boolean upperCase;
        // Labels, hints, output text and codes are uppercased only when bit 65536 is clear and the
        // keyboard element is 1 to 4 or 13 to 15.
        if ((this.labelFlags & 65536) == 0) {
            switch (mode) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 13:
                case 14:
                case 15:
                    upperCase = true;
                    break;
                default:
                    upperCase = false;
                    break;
            }
        } else {
            upperCase = false;
        }
        // The locale used for uppercasing and for the popup specs comes from the subtype of the
        // keyboard's element.
        Locale locale = LocaleParser.parse(Subtype.forLayout(mode).inputMethodSubtype.getLocale());
        int keyActionFlags = style.getFlags(keyAttrs, 4);
        String[] rawPopupSpecs = style.getStringArray(keyAttrs, 32);
        int popupFlags = style.getInt(keyAttrs, 31, params.defaultPopupKeysFlags);
        // Column markers replace the default flags rather than adding to them. Fixed order is
        // checked after auto order, so when both are present fixed wins; for example, fixed order
        // 5 gives 5|768 = 773.
        int autoColumns = PopupKeySpec.getIntValue("!autoColumnOrder!", rawPopupSpecs);
        if (autoColumns > 0) {
            popupFlags = (autoColumns & 255) | 256;
        }
        int fixedColumns = PopupKeySpec.getIntValue("!fixedColumnOrder!", rawPopupSpecs);
        if (fixedColumns > 0) {
            popupFlags = (fixedColumns & 255) | 768;
        }
        // The boolean markers are OR-ed on top of whichever column flags were chosen.
        if (PopupKeySpec.getBooleanValue("!hasLabels!", rawPopupSpecs)) {
            popupFlags |= 1073741824;
        }
        if (PopupKeySpec.getBooleanValue("!needsDividers!", rawPopupSpecs)) {
            popupFlags |= 536870912;
        }
        if (PopupKeySpec.getBooleanValue("!noPanelAutoMoreKey!", rawPopupSpecs)) {
            popupFlags |= 268435456;
        }
        this.popupKeysFlags = popupFlags;
        int keyFlags = this.labelFlags;
        String[] savedPopupKeys = null;
        // When the sign bit of labelFlags is set, the key's own spec array from attribute 0 is
        // dropped and only the popup specs remain.
        String[] keySpecs = (Integer.MIN_VALUE & keyFlags) != 0 ? null : style.getStringArray(keyAttrs, 0);
        String[] popupSpecs = PopupKeySpec.filterSpecs(rawPopupSpecs);
        String[] extraSpecs = PopupKeySpec.filterSpecs(keySpecs);
        int length = popupSpecs.length;
        int extraLength = extraSpecs.length;
        int extraIndex = 0;
        ArrayList merged = null;
        // Each ADDITIONAL_MARKER takes the next extra spec in place. Once the extras run out, a
        // list is started from the specs before that marker, later markers are dropped and the
        // other specs are copied; popup [a, marker, b, marker] with extras [x] gives [a, x, b].
        for (int index = 0; index < length; index++) {
            String spec = popupSpecs[index];
            if (spec.equals(PopupKeySpec.ADDITIONAL_MARKER)) {
                if (extraIndex < extraLength) {
                    String extraSpec = extraSpecs[extraIndex];
                    if (merged != null) {
                        merged.add(extraSpec);
                    } else {
                        popupSpecs[index] = extraSpec;
                    }
                    extraIndex++;
                } else {
                    if (merged == null) {
                        merged = StringUtils.arrayToList(popupSpecs, 0, index);
                    }
                }
            } else if (merged != null) {
                merged.add(spec);
            }
        }
        // When no marker took an extra, all the extras go first: popup [a, b] with extras [x]
        // gives [x, a, b]. When markers took only some of them, the rest go last: popup [marker,
        // a] with extras [x, y] gives [x, a, y].
        if (extraLength > 0 && extraIndex == 0) {
            merged = StringUtils.arrayToList(extraSpecs, extraIndex, extraLength);
            for (int index = 0; index < length; index++) {
                merged.add(popupSpecs[index]);
            }
        } else if (extraIndex < extraLength) {
            merged = StringUtils.arrayToList(popupSpecs, 0, length);
            while (extraIndex < extraLength) {
                merged.add(extraSpecs[extraIndex]);
                extraIndex++;
            }
        }
        // Without a merged list, a non-empty popupSpecs array is used as it stands. Empty input or
        // an empty merged list leaves the key with no popups.
        if (merged != null || length <= 0) {
            if (merged != null && merged.size() > 0) {
                savedPopupKeys = (String[]) merged.toArray(new String[merged.size()]);
            }
        } else {
            savedPopupKeys = popupSpecs;
        }
        if (savedPopupKeys != null) {
            keyActionFlags |= 8;
            this.popupKeys = new PopupKeySpec[savedPopupKeys.length];
            for (int index = 0; index < savedPopupKeys.length; index++) {
                this.popupKeys[index] = new PopupKeySpec(savedPopupKeys[index], upperCase, locale);
            }
        } else {
            this.popupKeys = null;
        }
        this.actionFlags = keyActionFlags;
        this.iconId = KeySpecParser.getIconId(keySpec);
        int secondaryIconId = KeySpecParser.getIconId(style.getString(keyAttrs, 12));
        int parsedCode = KeySpecParser.getCode(keySpec);
        // The label comes from the first case that applies. Bit 262144 takes the action label from
        // the keyboard id, and a code of 65536 or more is shown as its own code point. Otherwise
        // the spec's label is used, uppercased when needed.
        if ((this.labelFlags & 262144) != 0) {
            this.label = params.id.actionLabel;
        } else if (parsedCode >= 65536) {
            this.label = new StringBuilder().appendCodePoint(parsedCode).toString();
        } else {
            String keyLabel = KeySpecParser.getLabel(keySpec);
            this.label = upperCase ? StringUtils.toUpperCase(keyLabel, locale) : keyLabel;
        }
        // Bit 1073741824 suppresses the hint.
        if ((this.labelFlags & 1073741824) != 0) {
            this.hintLabel = null;
        } else {
            String hint = style.getString(keyAttrs, 5);
            if (upperCase) {
                hint = StringUtils.toUpperCase(hint, locale);
            }
            this.hintLabel = hint;
        }
        String outputText = KeySpecParser.getOutputText(keySpec);
        outputText = upperCase ? StringUtils.toUpperCase(outputText, locale) : outputText;
        // With no code in the spec and no output text, a non-empty label decides the code. A label
        // of one code point becomes the code, so "q" gives 113, unless both hint checks pass, in
        // which case the hint's first code point is used. A longer label such as "ab" becomes the
        // output text, with CODE_OUTPUT_TEXT as the code.
        if (parsedCode == KeyboardId.CODE_UNSPECIFIED && TextUtils.isEmpty(outputText) && !TextUtils.isEmpty(this.label)) {
            if (StringUtils.codePointCount(this.label) == 1) {
                if (hasHint() && hasLabelHint()) {
                    this.code = this.hintLabel.codePointAt(0);
                } else {
                    this.code = this.label.codePointAt(0);
                }
            } else {
                outputText = this.label;
                this.code = KeyboardId.CODE_OUTPUT_TEXT;
            }
        } else if (parsedCode == KeyboardId.CODE_UNSPECIFIED && outputText != null) {
            if (StringUtils.codePointCount(outputText) == 1) {
                this.code = outputText.codePointAt(0);
                outputText = null;
            } else {
                this.code = KeyboardId.CODE_OUTPUT_TEXT;
            }
        } else {
            // A code given by the spec is uppercased like the label. The same branch yields
            // CODE_UNSPECIFIED when the label is empty and there is no output text.
            this.code = upperCase ? StringUtils.toUpperCaseCode(parsedCode, locale) : parsedCode;
        }
        int altCode = KeySpecParser.parseCode(style.getString(keyAttrs, 1));
        if (upperCase) {
            altCode = StringUtils.toUpperCaseCode(altCode, locale);
        }
        // The possibly cleared output text and the uppercased alternate code go into the optional
        // attributes, which getOutputText and getAdjustedWidth read.
        this.optionalAttributes = KeyOptionalAttributes.newInstance(outputText, altCode, secondaryIconId, insetLeft, insetRight);
        this.attributes = KeyVisualAttributes.newInstance(keyAttrs);
        // The hash is computed last, once the label, code and optional attributes are final.
        this.hash = computeHash(this);
    }

    /**
     * Copies every field of key except popupKeys, which become keys. The bounds values are copied,
     * the attributes and optionalAttributes objects are shared with key, and hash, pressed and
     * enabled are taken over as they are.
     */
    public Key(Key key, PopupKeySpec[] keys) {
        this.code = key.code;
        this.label = key.label;
        this.hintLabel = key.hintLabel;
        this.labelFlags = key.labelFlags;
        this.iconId = key.iconId;
        this.width = key.width;
        this.height = key.height;
        this.x = key.x;
        this.top = key.top;
        this.bounds.set(key.bounds);
        this.popupKeys = keys;
        this.popupKeysFlags = key.popupKeysFlags;
        this.backgroundType = key.backgroundType;
        this.actionFlags = key.actionFlags;
        this.attributes = key.attributes;
        this.optionalAttributes = key.optionalAttributes;
        this.hash = key.hash;
        this.pressed = key.pressed;
        this.enabled = key.enabled;
    }
}
