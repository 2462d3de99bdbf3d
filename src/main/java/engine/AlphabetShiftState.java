/*
 * Nothing checks what is stored in state; since only SHIFT_LOCKED counts as locked, both manual
 * and automatic shift report false from isShiftLocked.
 */
package engine;

/**
 * The shift state of the letter layouts. {@code state} holds one of the constants below;
 * {@code isShiftLocked()} tells whether the shift is locked.
 */
public final class AlphabetShiftState {
    public static final int UNSHIFTED = 0;
    public static final int MANUAL_SHIFTED = 1;
    public static final int AUTOMATIC_SHIFTED = 3;
    public static final int SHIFT_LOCKED = 4;

    public int state = UNSHIFTED;

    public final boolean isShiftLocked() {
        return state == SHIFT_LOCKED;
    }
}
