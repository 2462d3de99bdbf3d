/*
 * Reads the static tempFile and stickerPopup of SuggestionStripHalperView, which must be set
 * before this click. With no file nothing is shared, but the popup is still dismissed.
 */
package click;

import android.view.View;

import app.util.AdFreeState;
import com.android.inputmethod.latin.suggestions.SuggestionStripHalperView;

/** The send button of the text-sticker preview: shares the rendered sticker and closes it. */
public final class StickerShareListener implements View.OnClickListener {
    public final SuggestionStripHalperView strip;

    public StickerShareListener(SuggestionStripHalperView strip) {
        this.strip = strip;
    }

    @Override
    public void onClick(View v) {
        if (SuggestionStripHalperView.tempFile != null) {
            // The strip's context only builds the text; shareImage starts the chooser from the
            // running keyboard.
            AdFreeState.shareImage("Quick Hindi Keyboard", AdFreeState.shareText(strip.getContext()),
                    SuggestionStripHalperView.tempFile);
        }
        SuggestionStripHalperView.stickerPopup.dismiss();
    }
}
