/*
 * Identifies one built keyboard by its layout element id, its subtype and the editor's action
 * label, and holds the key codes shared with the layout XML. Two ids made from the same element,
 * an equal subtype and the same label text compare equal and hash alike, so a cache keyed on them
 * finds the built keyboard again.
 */
package app.keyboard.view;

import java.util.Objects;

import ime.Subtype;

/**
 * Names one built keyboard: the element id of its layout, the subtype and the editor's action
 * label. It is the key of KeyboardBuilder.keyboardCache. The key codes are shared by the layout
 * XML and the keyboard service.
 */
public final class KeyboardId {
    /**
     * Function keys take negative codes, so they can never clash with a character code.
     */
    public static final int CODE_SHIFT = -1;
    public static final int CODE_SWITCH_ALPHA_SYMBOL = -3;
    public static final int CODE_OUTPUT_TEXT = -4;
    public static final int CODE_DELETE = -5;
    public static final int CODE_SHORTCUT = -7;
    public static final int CODE_LANGUAGE_SWITCH = -10;
    public static final int CODE_EMOJI = -11;
    public static final int CODE_PANINI = -13;
    public static final int CODE_UNSPECIFIED = -15;
    /**
     * CODE_ENTER and CODE_SPACE are the char values of '\n' and ' ', so these keys share their
     * code with the typed character.
     */
    public static final int CODE_ENTER = 10;
    public static final int CODE_SPACE = 32;

    public final int elementId;
    public final Subtype subtype;
    public final String actionLabel;

    public KeyboardId(int elementId, KeyboardParams params) {
        this.elementId = elementId;
        this.subtype = params.subtype;
        CharSequence label = params.editorInfo != null ? params.editorInfo.actionLabel : null;
        // The label is turned into a String so that equality compares only its text; a null editor
        // and a null label both give null, which Objects.equals treats as equal to null.
        this.actionLabel = label != null ? label.toString() : null;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof KeyboardId)) {
            return false;
        }
        KeyboardId id = (KeyboardId) other;
        return elementId == id.elementId && Objects.equals(subtype, id.subtype) && Objects.equals(actionLabel, id.actionLabel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(elementId, subtype, actionLabel);
    }

    @Override
    public String toString() {
        return "KeyboardId[element " + elementId + ", subtype " + subtype + ", action " + actionLabel + "]";
    }
}
