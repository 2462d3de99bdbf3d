/*
 * Records the confirmation in the hint_tipPref preferences, then dismisses the static hint popup
 * if one is open.
 */
package app.input.click;

import android.content.Context;
import android.view.View;

import com.android.inputmethod.latin.suggestions.SuggestionStripHalperView;

/** The confirm button of the first-use hint: the hint is not shown again. */
public final class HintConfirmClickListener implements View.OnClickListener {
    public final View hintLayout;

    public HintConfirmClickListener(View hintLayout) {
        this.hintLayout = hintLayout;
    }

    @Override
    public void onClick(View v) {
        // apply writes asynchronously; the key isAllreadyConfirmed must be read back with this
        // exact spelling.
        hintLayout.getContext().getSharedPreferences("hint_tipPref", Context.MODE_PRIVATE).edit()
                .putBoolean("isAllreadyConfirmed", true).apply();
        // The popup is static and is null when no hint was shown.
        if (SuggestionStripHalperView.hintPopup != null) {
            SuggestionStripHalperView.hintPopup.dismiss();
        }
    }
}
