/*
 * Process-wide singleton pairing a StringBuilder with a separately stored length. reset clears
 * both together; any other change to buffer must update length itself, or the two disagree.
 */
package typing;

/** Text composed on the keypad layouts and not yet committed; one instance per process. */
public final class ComposingBuffer {
    private static final ComposingBuffer INSTANCE = new ComposingBuffer();

    public final StringBuilder buffer = new StringBuilder();
    /** Length of buffer. */
    public int length;

    public static ComposingBuffer getInstance() {
        return INSTANCE;
    }

    public void reset() {
        buffer.setLength(0);
        length = 0;
    }
}
