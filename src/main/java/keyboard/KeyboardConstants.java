package keyboard;

import com.android.inputmethod.latin.LatinIME;

/** The delete buttons outside the keyboard (voice panel, more-suggestions popup). */
public final class KeyboardConstants {
    /** Deletes one character, as the keyboard's delete key does. */
    public static void handleKeyClick() {
        LatinIME.instance.inputLogic.onDelete();
    }
}
