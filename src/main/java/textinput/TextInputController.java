/*
 * Sends text edits to the static InputConnection and keeps InputLogic's composing state in step
 * wherever the composed word ends. Every instance shares that connection, and each method needs it
 * set before it is called.
 */
package textinput;

import android.view.inputmethod.InputConnection;

import com.android.inputmethod.latin.InputLogic;

import ime.InputHelper;

/** Writes into the text field the keyboard is bound to. */
public class TextInputController extends InputHelper {
    // the bound field's connection, refreshed by LatinIME.onStartInput
    public static InputConnection inputConnection;

    private final InputLogic inputLogic;

    public TextInputController(InputLogic inputLogic) {
        this.inputLogic = inputLogic;
    }

    public void commitText(String text) {
        // A newCursorPosition of 1 puts the cursor just after the committed text.
        inputConnection.commitText(text, 1);
    }

    public void commitBuffer(StringBuilder buffer) {
        inputConnection.commitText(buffer, 1);
    }

    /** Shows text as the word being composed; an empty text ends the composed word. */
    public void setComposingText(String text) {
        // setComposingText replaces the current composing region, so passing the whole word each
        // time updates it in place.
        inputConnection.setComposingText(text, 1);
        if (text.isEmpty()) inputLogic.finishComposing();
    }

    public void deleteBeforeCursor(int count) {
        // count is in UTF-16 chars, not code points, so an emoji stored as a surrogate pair needs
        // 2; nothing after the cursor is deleted.
        inputConnection.deleteSurroundingText(count, 0);
    }

    /** Types a given text: the word being composed stays as typed, the text follows it. */
    public void insertText(String text) {
        // The composing region is fixed first so the commit cannot replace it, and then InputLogic
        // is told, so both agree that no word is being composed.
        inputConnection.finishComposingText();
        inputLogic.finishComposing();
        commitText(text);
    }
}
