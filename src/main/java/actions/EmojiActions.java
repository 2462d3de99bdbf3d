/*
 * Declares two callbacks only; whatever typing or deleting happens is done by the implementation.
 */
package actions;

/**
 * What the emoji panel asks of the keyboard: type a tapped emoji, delete one character.
 */
public interface EmojiActions {
    void onEmojiClick(String emoji);

    void onEmojiBackspace();
}
