/*
 * Four calls that switch or refit the input view's panels; any state lives in the implementation.
 */
package actions;

/** Which panel of the input view shows: the keyboard or the emoji panel, and their popups. */
public interface PanelActions {
    void showKeyboard();

    void showEmojiPanel();

    void resizeViews();

    void closePopups();
}
