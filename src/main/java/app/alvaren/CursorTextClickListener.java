/*
 * Deletes one character, then makes the suggestion strip visible when text remains on either side
 * of the cursor; unlike the delete listener, it never hides the strip.
 */
package app.alvaren;

import android.view.View;
import android.view.inputmethod.InputConnection;

import com.android.inputmethod.latin.LatinIME;

import keyboard.DeleteAction;

public final class CursorTextClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        DeleteAction.deleteOneCharacter();
        InputConnection ic = null;
        if(LatinIME.instance != null){
            ic = LatinIME.instance.getCurrentInputConnection();
        }
        // With no service instance or no bound input connection, the strip keeps whatever
        // visibility it had.
        if(ic!=null) {
            CharSequence left = ic.getTextBeforeCursor(1, 0);
            CharSequence right = ic.getTextAfterCursor(1, 0);
            // Shows the strip only when the cursor has at least one character on either side.
            if (((left != null && left.length() > 0) || (right != null && right.length() > 0)) && LatinIME.keyboardController!=null) {
                LatinIME.keyboardController.suggestionStrip.setVisibility(View.VISIBLE);
            }
        }
    }
}
