package app.alvaren;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.latin.LatinIME;

public final class PromoMessageClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // An exception in this handler, including a null editor info or null textController, is swallowed, so
        // the click does nothing.
        try {
            EditorInfo editorInfo = LatinIME.instance.getCurrentInputEditorInfo();
            int inputType = editorInfo.inputType;
            // Exact equality: an input type with any other bits set does not share.
            if(inputType == 64){
                LatinIME.textController.insertText("हेलो दोस्तों हम  Quick Hindi कीबोर्ड काफी दिन से इस्तेमाल कर रहें है।  हिंदी को आसानी से मोबाइल में लिखने के लिए आप भी इसका एक बार इस्तेमाल करके जरूर देखें।  \n" +
                        "\n" +
                        "Download Link:\n" +
                        " https://play.google.com/store/apps/details?id=com.obdarel.eazytype.hindi.free ");
            }
        }catch (Exception e){
        }

    }
}
