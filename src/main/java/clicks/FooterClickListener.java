/*
 * Holds no state. Each click asks the static LatinIME.keyboardController to show the keys, so the
 * keyboard must be running.
 */
package clicks;

import android.view.View;

import com.android.inputmethod.latin.LatinIME;

/**
 * The footer's keyboard icon: back from the panel to the keys.
 */
public class FooterClickListener implements View.OnClickListener {
    public FooterClickListener(int kind) {
    }

    @Override
    public void onClick(View view) {
        LatinIME.keyboardController.showKeyboard();
    }
}
