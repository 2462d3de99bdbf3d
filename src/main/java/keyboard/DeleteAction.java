/*
 * Sends delete buttons outside the keyboard to the input logic through the static
 * LatinIME.instance, so the service must be running.
 */
package keyboard;

import com.android.inputmethod.latin.LatinIME;

/** The delete buttons outside the keyboard (voice panel, more-suggestions popup). */
public final class DeleteAction {
    /** Deletes one character, as the keyboard's delete key does. */
    public static void deleteOneCharacter() {
        LatinIME.instance.inputLogic.onDelete();
    }
}
