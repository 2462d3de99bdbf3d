/*
 * Each public handler first calls readLayout, which rebuilds alphabetMode, symbolShifted and
 * alphabetShiftState from the element id of the keyboard on screen, and then asks SwitchActions to
 * load the next layout. Only lettersId and prevMainShiftLocked carry over between calls, so the
 * layout on screen decides every step.
 */
package engine;

import app.keyboard.view.Keyboard;

/**
 * The shift and symbols machine. The state is read back from the element id of the layout on
 * screen: letters 0 (English) and 9 (Hindi) with their states manual shifted 1/13 (loaded by
 * switchToManualShifted), automatic shifted 2/14, locked 3/15 (switchToShiftLocked) and locked
 * shifted 4/16 (switchToShiftLockShifted); the English email and web address letters 11 and 12,
 * which shift as 0 does; symbols 17, shifted symbols 18.
 */
public final class KeyboardState {
    public static final int SYMBOLS = 17;
    public static final int SYMBOLS_SHIFTED = 18;
    /**
     * 5 is the third symbol page, reached by shift from 18; readLayout also treats it as
     * symbolShifted.
     */
    public static final int MATH_SYMBOLS = 5;

    public final SwitchActions switcher;
    public final AlphabetShiftState alphabetShiftState = new AlphabetShiftState();
    public final SavedKeyboardState savedState = new SavedKeyboardState();
    /**
     * Starts true, and every readLayout call overwrites it.
     */
    public boolean alphabetMode = true;
    public boolean emojiMode;
    public boolean prevMainShiftLocked;
    public boolean symbolShifted;
    public int recapitalizeMode;
    // the letters layout that the symbols key returns to
    private int lettersId = 9;

    public KeyboardState(SwitchActions switcher) {
        this.switcher = switcher;
    }

    static boolean isHindi(int id) {
        // The Hindi letters are 9 and its shifted forms 13 to 16.
        return id == 9 || (id >= 13 && id <= 16);
    }

    /** The unshifted letters of a letters layout: Hindi 9, the email 11 and web address 12 letters, else English 0. */
    static int lettersOf(int id) {
        // Example: 15 maps to 9, 12 stays 12, and 3 or -1 both map to 0.
        return isHindi(id) ? 9 : id == 11 || id == 12 ? id : 0;
    }

    /** Reads the state of the layout on screen; returns its element id, or -1 without one. */
    private int readLayout() {
        Keyboard keyboard = switcher.getCurrentKeyboard();
        // With no keyboard the id is -1, which counts as neither letters nor a symbol page.
        int id = keyboard == null ? -1 : keyboard.id.elementId;
        int base = lettersOf(id);
        // The letter ids are English 0-4, the address letters 11 and 12, and Hindi 9 and 13-16;
        // everything else, symbols included, counts as non-letters.
        alphabetMode = id >= 0 && id <= 4 || id == 11 || id == 12 || isHindi(id);
        symbolShifted = id == SYMBOLS_SHIFTED || id == MATH_SYMBOLS;
        emojiMode = false;
        if (!alphabetMode) {
            alphabetShiftState.state = AlphabetShiftState.UNSHIFTED;
        } else if (id == base) {
            alphabetShiftState.state = AlphabetShiftState.UNSHIFTED;
        } else if (id == 1 || id == 13) {
            alphabetShiftState.state = AlphabetShiftState.MANUAL_SHIFTED;
        } else if (id == 2 || id == 14) {
            alphabetShiftState.state = AlphabetShiftState.AUTOMATIC_SHIFTED;
        } else {
            // Locked 3/15 and locked shifted 4/16 both land here and read as shift locked.
            alphabetShiftState.state = AlphabetShiftState.SHIFT_LOCKED;
        }
        return id;
    }

    /** The shift key (-1): shifted for one letter, a second press locks, a third releases; next symbol page. */
    public void onShift() {
        int id = readLayout();
        if (alphabetMode) {
            if (alphabetShiftState.state == AlphabetShiftState.UNSHIFTED) {
                switcher.switchToManualShifted();
            } else if (alphabetShiftState.state == AlphabetShiftState.MANUAL_SHIFTED) {
                switcher.switchToShiftLocked();
            } else {
                switcher.switchToLetters();
            }
        } else if (id == SYMBOLS) {
            switcher.loadKeyboard(SYMBOLS_SHIFTED);
        } else if (id == SYMBOLS_SHIFTED) {
            switcher.loadKeyboard(MATH_SYMBOLS);
        } else if (id == MATH_SYMBOLS) {
            switcher.loadKeyboard(SYMBOLS);
        }
    }

    /** The symbols key (-3): to the symbols and back to the letters they were opened from. */
    public void onSwitchAlphaSymbol() {
        int id = readLayout();
        // 7 is the symbol page of the phone layout
        if (id == SYMBOLS || id == SYMBOLS_SHIFTED || id == MATH_SYMBOLS || id == 7) {
            // Returns to the unshifted letters recorded on the way in; for example, symbols opened
            // from locked Hindi 15 come back to 9.
            switcher.loadKeyboard(lettersId);
            return;
        }
        // Only a letters layout updates lettersId; opening symbols from any other layout keeps the
        // earlier target.
        if (alphabetMode) {
            lettersId = lettersOf(id);
            prevMainShiftLocked = alphabetShiftState.isShiftLocked();
        }
        switcher.loadKeyboard(SYMBOLS);
    }

    /** Any other key: a manual shift lasts for one key. */
    public void onOtherKey() {
        readLayout();
        // Only a manual shift is one-shot; automatic shift and lock stay after the key.
        if (alphabetMode && alphabetShiftState.state == AlphabetShiftState.MANUAL_SHIFTED) {
            switcher.switchToLetters();
        }
    }

    /** Auto-caps on the English letters: automatic shift (2) while the editor asks for capitals. */
    public void updateShiftState(int autoCaps, int recapitalizeMode) {
        updateAutoShift(autoCaps, 2);
    }

    /** The same for the Hindi letters, whose automatic shift is 14. */
    public void updateAlternateShiftState(int autoCaps, int recapitalizeMode) {
        updateAutoShift(autoCaps, 14);
    }

    private void updateAutoShift(int autoCaps, int shiftedId) {
        readLayout();
        // Symbol pages are never auto-shifted.
        if (!alphabetMode) return;
        // Only an unshifted layout is auto-shifted, so a manual shift or a lock is never
        // overridden.
        if (autoCaps != 0 && alphabetShiftState.state == AlphabetShiftState.UNSHIFTED) {
            switcher.loadKeyboard(shiftedId);
        } else if (autoCaps == 0 && alphabetShiftState.state == AlphabetShiftState.AUTOMATIC_SHIFTED) {
            switcher.switchToLetters();
        }
    }
}
