/*
 * Holds one constant; nothing here reads or writes preferences.
 */
package app.keyboard;

/**
 * The keyboard mode that the "keyboardMode" preference holds when nothing was chosen.
 */
public final class KeyboardConstants {
    public static final int KEYBOARD_MODE = 1;
}
