/*
 * Holds the keyboard mode and shift state captured before the input view is recreated; the other
 * fields mean something only while valid is true.
 */
package engine;

/** The keyboard state saved by KeyboardController.syncState before the input view is recreated. */
public final class SavedKeyboardState {
    public boolean valid;
    public boolean alphabetMode;
    public boolean emojiMode;
    public boolean shiftLocked;
    // 0 none, 1 manual, 2 automatic
    public int shiftMode;
}
