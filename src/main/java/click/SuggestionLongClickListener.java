/*
 * previewPopup is static, so one window serves every strip and is dismissed before each new
 * showing. The item must be a TextView and carry a HintPreviewView tag; otherwise the method
 * returns false and leaves the long press unconsumed.
 */
package click;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.inputmethod.latin.suggestions.HintPreviewView;
import com.android.inputmethod.latin.suggestions.SuggestionStripHalperView;
import com.obdarel.eazytype.hindi.free.R;

/**
 * A long press on a strip item shows its word enlarged above it, in the preview view the item
 * carries under the tag key label_wait_key; touch.ClosePopupListener closes it on release.
 */
public final class SuggestionLongClickListener implements View.OnLongClickListener {
    public static PopupWindow previewPopup;
    public final SuggestionStripHalperView strip;

    public SuggestionLongClickListener(SuggestionStripHalperView strip) {
        this.strip = strip;
    }

    @Override
    public boolean onLongClick(View v) {
        Object preview = v.getTag(R.string.label_wait_key);
        if (!(preview instanceof HintPreviewView) || !(v instanceof TextView)) {
            return false;
        }
        HintPreviewView word = (HintPreviewView) preview;
        // Copies the item's current text, so the preview shows what the item shows at the moment
        // of the press.
        word.setText(((TextView) v).getText());
        if (previewPopup == null) {
            previewPopup = new PopupWindow(strip.getContext());
        }
        previewPopup.dismiss();
        // The root view is used, so the whole layout holding the preview is shown, not just the
        // text view.
        previewPopup.setContentView(word.getRootView());
        // Twice the item's size, centred over the item and ending at its top. Example: a 100 × 40
        // px item gives a 200 × 80 popup, shifted 50 px left and 120 px up from the item's
        // bottom-left corner.
        previewPopup.setWidth(v.getWidth() * 2);
        previewPopup.setHeight(v.getHeight() * 2);
        previewPopup.showAsDropDown(v, -v.getWidth() / 2, -3 * v.getHeight());
        return true;
    }
}
