package com.google.android.gms.internal.ads;

/**
 * The shift state of the letter layouts (the app's own class under a shrunk name). {@code z} holds
 * one of the constants below; {@code b()} tells whether the shift is locked.
 */
public final class yy {
    public static final int UNSHIFTED = 0;
    public static final int MANUAL_SHIFTED = 1;
    public static final int AUTOMATIC_SHIFTED = 3;
    public static final int SHIFT_LOCKED = 4;

    public int z = UNSHIFTED;

    public final boolean b() {
        return z == SHIFT_LOCKED;
    }
}
