/*
 * Regenerates the sticker preview from the editor's text when the view is clicked. It reads the
 * full extracted text through TextInputController's shared input connection, renders it with
 * AdFreeState.createTextImage into the file kept in SuggestionStripHalperView.tempFile, then
 * decodes that file and shows the bitmap in the strip's stickerPreviewImage. Nothing happens while
 * that image view is null.
 */
package app.input.click;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;

import app.util.AdFreeState;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.suggestions.SuggestionStripHalperView;

import textinput.TextInputController;

public final class ImagePreviewClickListener implements View.OnClickListener {

    public final SuggestionStripHalperView strip;

    public ImagePreviewClickListener(SuggestionStripHalperView strip) {
        this.strip = strip;
    }

    @Override
    public void onClick(View v) {
        if (strip.stickerPreviewImage != null) {

            strip.stickerPreviewImage.invalidate();

            // Any failure, such as a null connection or null extracted text, stops before
            // setImageBitmap. Unlike the strip's sticker button handler, the text is not trimmed
            // here.
            try {
                InputConnection ic = TextInputController.inputConnection;
                ExtractedText extractedText = ic.getExtractedText(new ExtractedTextRequest(), 0);

                CharSequence text = extractedText.text;
                String selectedOrAllText = text.toString();

                SuggestionStripHalperView.tempFile = AdFreeState.createTextImage(LatinIME.instance, selectedOrAllText);

                String path = SuggestionStripHalperView.tempFile.getAbsolutePath();
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                strip.stickerPreviewImage.setImageBitmap(bitmap);

            } catch (Exception ex) {
                // the previous preview stays
            }
        }
    }
}
