/*
 * Routes clicks from several keyboard and settings views through one listener, whose int kind
 * picks both the handler and the type that target is cast to. Kind 0 and the default case commit a
 * tapped Suggestion in the same order of steps. First the input type decides whether the trailing
 * space is dropped and the persisted native-word counter is bumped. Then a lone sentence mark may
 * replace a space after a letter, ComposingBuffer is flushed, the word is committed with or
 * without a space, and composing state is cleared. Strip clicks also show a hint popup until it is
 * confirmed, close the more-suggestions popup and refresh suggestions, and route untagged toolbar
 * buttons by view id.
 */
package app.input.click;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.inputmethodservice.InputMethodService;
import android.text.Editable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import app.util.ActivityHelper;
import app.util.AdFreeState;
import app.util.SettingsHelper;

import app.calc.DatabaseHelper;
import app.calc.LayoutLauncher;
import app.keyboard.view.KeyboardController;

import typing.CharClassifier;
import typing.ComposingBuffer;
import inputtype.InputTypeUtils;
import app.model.Suggestion;
import chars.CharTypeUtils;
import textinput.TextInputController;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.suggestions.SuggestionStripHalperView;
import com.google.android.material.datepicker.MaterialCalendar;
import com.obdarel.eazytype.hindi.free.R;
import com.obdarel.eazytype.hindi.free.setup.AboutPaniniKeypadActivity;
import com.obdarel.eazytype.hindi.free.setup.AboutUsActivity;
import com.obdarel.eazytype.hindi.free.setup.MainSettingsActivity;
import com.obdarel.eazytype.hindi.free.stt.SpeachView;

import textfield.PanelController;
import textfield.PasswordToggleController;
import textfield.SearchBarController;

import emoji.PagerView;

/**
 * One instance serves one view and one target. Because the cast happens in onClick, a target of
 * the wrong type for kind shows up as a ClassCastException on the first click, not at
 * construction.
 */
public final class SuggestionActionListener implements View.OnClickListener {
    // kind selects which target type the click is handled for
    public final int kind; public final Object target;
    /**
     * target must be of the type that kind expects; nothing is checked here.
     */
    public SuggestionActionListener(int kind, Object target){ this.kind=kind; this.target=target; }
    /**
     * Kind 0 goes to the strip handler, 1 toggles the calendar selector, 2 clears a search field,
     * 3 toggles a panel and 4 flips password masking. Kinds 5 and 6 launch the two about screens
     * through ActivityHelper, and every other value treats target as the speech view.
     */
    @Override public final void onClick(View v) {
        switch(kind){ case 0: onSuggestionStripClick(target, v); return; case 1: ((MaterialCalendar)target).toggleVisibleSelector(); throw null;
            case 2: {
                // The text is cleared before updateIconState, so the icon is computed from the
                // emptied field. A null Editable skips only the clear, while a null EditText skips
                // the icon update as well.
                SearchBarController controller = (SearchBarController)target;
                EditText editText = controller.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    controller.updateIconState();
                }
                return;
            }
            case 3: ((PanelController)target).togglePanel(); return;
            case 4: {
                PasswordToggleController controller = (PasswordToggleController)target;
                EditText editText = controller.editText;
                if (editText != null) {
                    // The cursor position is saved before the transformation method changes and
                    // put back afterwards, so switching between masked and plain text leaves the
                    // cursor where it was. A value of -1, meaning no selection, is not restored.
                    int selectionEnd = editText.getSelectionEnd();
                    EditText current = controller.editText;
                    // Masking present means the password is hidden, so removing the method reveals
                    // it. Any other state, including a different transformation, switches to
                    // masking.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        controller.editText.setTransformationMethod(null);
                    } else {
                        controller.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        controller.editText.setSelection(selectionEnd);
                    }
                    controller.updateIconState();
                }
                return;
            }
            // Both about screens are launched the same way, by passing the activity itself to the
            // static ActivityHelper.launch.
            case 5: { AboutPaniniKeypadActivity activity=(AboutPaniniKeypadActivity)target; ActivityHelper.getInstance(); ActivityHelper.launch(activity); return; }
            case 6: { AboutUsActivity activity=(AboutUsActivity)target; ActivityHelper.getInstance(); ActivityHelper.launch(activity); return; }
                        default: onSpeechViewClick(target, v);
        }
    }
    /**
     * Commits the Suggestion tagged on the tapped view, reading the speech view's enabled flag
     * where the strip handler reads suggestionsEnabled. It follows the strip handler's commit
     * steps but shows no hint popup, leaves the more-suggestions popup alone and does not refresh
     * suggestions. An untagged view makes the click a no-op.
     */
    private static void onSpeechViewClick(Object t, View view) {
        SpeachView speechView = (SpeachView)t;
        boolean isSuggestionsEnabled = speechView.enabled;
        view.getId();
        // The tag must be a Suggestion or null; any other tag type throws ClassCastException.
        Suggestion info = (Suggestion) view.getTag();
        TextInputController textController;
        boolean noSpaceAfter = false;
        String punctuation;

        // Expects LatinIME.instance and its current EditorInfo to be non-null.
        int inputType = LatinIME.instance.getCurrentInputEditorInfo().inputType;

        // These input types get no space after a committed word
        if(InputTypeUtils.isPasswordInputType(inputType)
                || InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS == inputType
                || InputTypeUtils.isEmailInputType(inputType)
                || InputTypeUtils.isUriInputType(inputType))
        {
            // A true noSpaceAfter means words are committed with no trailing space.
            noSpaceAfter = true;
        }
        CharSequence charSequence;
        if (info != null)
        {
            if(info.isNative)
            {
                // Native suggestions bump a counter persisted in native_word_count_pref, which is
                // read fresh from storage on each click and mirrored into
                // LatinIME.nativeWordCount; a stored 4 becomes 5 in both places. apply writes
                // asynchronously, so the static field is the copy that is current at once.
                int nativeWordCount = 0;

                SharedPreferences countPrefs = speechView.context.getSharedPreferences("native_word_count_pref", Context.MODE_PRIVATE);

                nativeWordCount = countPrefs.getInt("native_word_count", 0);

                ++nativeWordCount;
                LatinIME.nativeWordCount = nativeWordCount;
                countPrefs.edit().putInt("native_word_count", nativeWordCount).apply();

            }
            // Reads and deletes go through inputLogic.textController, while the general commit
            // branches below use the static LatinIME.textController.
            textController = LatinIME.instance.inputLogic.textController;
            // At most three chars come back, so the branch below runs only when exactly three were
            // read. For example, "ab " gives lastChar ' ' and secondLastChar 'b'.
            CharSequence charBeforeCursor = textController.getTextBeforeCursor(3, 0);
            char lastChar = 0;
            char secondLastChar = 0;
            int charBeforeSpace = 0;
            // charBeforeCursor stays in scope for the punctuation test in the first keyboard block
            // below, which repeats the null and length checks because the value can still be null
            // there.
            if(charBeforeCursor  != null && charBeforeCursor.length() > 2)
            {
                lastChar = charBeforeCursor.charAt(charBeforeCursor.length() - 1);
                secondLastChar = charBeforeCursor.charAt(charBeforeCursor.length() - 2);

                // A sentence end mark typed after a space takes the place of that space
                if( info.word != null &&
                        (info.word.equals("\u0964") || info.word.equals(".")) && info.word.length() == 1
                        && lastChar == ' ' )
                {
                    // If the first two chars form a surrogate pair, the character before the space
                    // is supplementary, and codePointAt at index length - 3, which is 0, returns
                    // its whole code point. Otherwise the single char before the space is used.
                    // For example, "ab " yields 'b', while one supplementary letter plus a space
                    // yields that letter's code point.
                    charBeforeSpace = Character.isSurrogatePair(charBeforeCursor.charAt(0), charBeforeCursor.charAt(1))
                            ? Character.codePointAt(charBeforeCursor, charBeforeCursor.length() - 3)
                            : (int)secondLastChar ;
                    // The mark replaces the space only when nothing is composing and a letter
                    // precedes the space. For example, "ab " plus "." gives "ab. ", or "ab." when
                    // noSpaceAfter is set.
                    if(!LatinIME.instance.inputLogic.isComposing && CharClassifier.isLetter(charBeforeSpace))
                    {
                        textController =  LatinIME.instance.inputLogic.textController;
                        // deleteBeforeCursor(1) removes exactly the single space checked above, so
                        // the mark lands right after the letter.
                        textController.deleteBeforeCursor(1);
                        punctuation =  info.word;
                        if (noSpaceAfter) {
                            textController = LatinIME.instance.inputLogic.textController;
                            textController.commitText(punctuation);
                        } else {
                            textController = LatinIME.instance.inputLogic.textController;
                            charSequence = punctuation;
                            textController.commitText(charSequence+" ");
                            LatinIME.instance.inputLogic.updateShiftState(1);
                       }
                        // Resetting the buffer and returning here skips the flush and the general
                        // commit below, so the mark is committed only once.
                        ComposingBuffer.getInstance().reset();
                        LatinIME.instance.inputLogic.updateShiftState(1);
                        return;
                    }
                }
            }
            // Pending ComposingBuffer content is handed to commitBuffer before any commit below,
            // and the buffer is then reset so it is not flushed twice. This happens only with
            // suggestions enabled and a non-empty buffer.
            if(isSuggestionsEnabled && ComposingBuffer.getInstance().length > 0)
            {
                TextInputController composingController = LatinIME.textController;
                StringBuilder sb = ComposingBuffer.getInstance().buffer;
                composingController.commitBuffer(sb);
                ComposingBuffer.getInstance().reset();
            }
            // Element ids 9 and 14 select the first block. There, the punctuation branch also
            // needs three chars before the cursor, a mark other than U+0964 and U+0965, and no
            // space right before the cursor. The last fallback there also saves the word through
            // DatabaseHelper. This line expects a current keyboard with a non-null id.
            int elementId = LatinIME.keyboardController.getCurrentKeyboard().id.elementId;
            if(elementId == 9 || elementId == 14)
            {
                // The checks run in order and the first match commits. A single digit or sign goes
                // in with no space, so "1" then "2" builds "12".
                if(isSuggestionsEnabled && info.word != null && info.word.length() == 1
                        && CharTypeUtils.isDigitOrSign(info.word.charAt(info.word.length() - 1))){
                    textController =  LatinIME.textController;
                    StringBuilder ac = new StringBuilder();
                    ac.append(info.word);
                    ac.append("");
                    textController.commitText(ac.toString());
                }else if(charBeforeCursor != null && charBeforeCursor.length() > 2
                        && isSuggestionsEnabled && info.word != null && !info.word.equals("\u0964")
                        && !info.word.equals("\u0965") && (charBeforeCursor.charAt(charBeforeCursor.length()-1)) != ' '
                        && info.word.length() == 1
                        && CharTypeUtils.isPunctuation(info.word.charAt(info.word.length() - 1))){
                    if(noSpaceAfter){
                        textController =  LatinIME.textController;
                        StringBuilder ac = new StringBuilder();
                        String word = info.word;
                        ac.append(word);
                        ac.append("");
                        textController.commitText(ac.toString());
                    }else{
                        textController =  LatinIME.textController;
                        StringBuilder ac = new StringBuilder();
                        ac.append(info.word);
                        ac.append(" ");
                        textController.commitText(ac.toString());
                    }
                }else if(info.word != null && isSuggestionsEnabled){
                    textController =  LatinIME.textController;
                    StringBuilder ac = new StringBuilder();
                    ac.append(info.word);
                    ac.append("");
                    textController.commitText(ac.toString());
                }else{
                    if(noSpaceAfter){
                        textController =  LatinIME.textController;
                        StringBuilder ac = new StringBuilder();
                        String word = info.word;
                        ac.append(word);
                        ac.append("");
                        textController.commitText(ac.toString());
                    }else{
                        textController =  LatinIME.textController;
                        StringBuilder ac = new StringBuilder();
                        ac.append(info.word);
                        ac.append(" ");
                        textController.commitText(ac.toString());
                    }
                    DatabaseHelper dbAdapter = DatabaseHelper.getInstance(LatinIME.instance);
                    // typedWord from the word composer is copied into info.typedText before
                    // saveWord, so the saved Suggestion carries both the typed text and the chosen
                    // word.
                    charSequence = LatinIME.instance.inputLogic.wordComposer.typedWord;
                    String s = charSequence.toString();
                    info.typedText = s;
                    dbAdapter.saveWord(info);
                    dbAdapter.saveWord(info);
                }
            }else {
                // The checks run in the same order as in the first block, but punctuation needs
                // only suggestions enabled and a single-char word. No branch in this block saves
                // to DatabaseHelper.
                if(isSuggestionsEnabled && info.word != null && info.word.length() == 1
                        && CharTypeUtils.isDigitOrSign(info.word.charAt(info.word.length() - 1))){
                    textController =  LatinIME.textController;
                    StringBuilder ac = new StringBuilder();
                    ac.append(info.word);
                    ac.append("");
                    textController.commitText(ac.toString());
                }else if(isSuggestionsEnabled && info.word != null && info.word.length() == 1
                        && CharTypeUtils.isPunctuation(info.word.charAt(info.word.length() - 1))){
                    if(noSpaceAfter){
                        textController =  LatinIME.textController;
                        StringBuilder ac = new StringBuilder();
                        String word = info.word;
                        ac.append(word);
                        ac.append("");
                        textController.commitText(ac.toString());
                    }else{
                        textController =  LatinIME.textController;
                        StringBuilder ac = new StringBuilder();
                        String word = info.word;
                        ac.append(word);
                        ac.append(" ");
                        textController.commitText(ac.toString());
                    }
                }else if(info.word != null && isSuggestionsEnabled){
                    textController =  LatinIME.textController;
                    StringBuilder ac = new StringBuilder();
                    ac.append(info.word);
                    ac.append("");
                    textController.commitText(ac.toString());
                }else{
                    if (noSpaceAfter) {
                        textController =  LatinIME.textController;
                        StringBuilder ac = new StringBuilder();
                        ac.append(info.word);
                        ac.append("");
                        textController.commitText(ac.toString());
                    } else {
                        textController =  LatinIME.textController;
                        StringBuilder ac = new StringBuilder();
                        ac.append(info.word);
                        ac.append(" ");
                        textController.commitText(ac.toString());
                    }
                }
            }
            // Whichever branch committed, every path that reaches here ends with an empty
            // ComposingBuffer and an empty composing text, so nothing carries into the next word.
            ComposingBuffer.getInstance().reset();
            LatinIME.textController.setComposingText("");
            System.gc();
        }
        return;
    }
    /**
     * Handles a tap on any view in the suggestion strip. A view tagged with a Suggestion commits
     * it through the same steps as onSpeechViewClick, gated by strip.suggestionsEnabled. A view
     * without a tag is matched by id to a toolbar action: a calculator layout, settings, the
     * keyboard switch, emoji, speech or the text sticker popup.
     */
    private static void onSuggestionStripClick(Object t, View view) {
        CharSequence charSequence;

        SuggestionStripHalperView strip = (SuggestionStripHalperView)t;
        {
            // The id matters only when the tag is null; a tagged view never reaches the id checks.
            int id = view.getId();
            Suggestion info = (Suggestion) view.getTag();
            TextInputController textController;
            boolean noSpaceAfter = false;

            int inputType = LatinIME.instance.getCurrentInputEditorInfo().inputType;

            // These input types get no space after a committed word
            if(InputTypeUtils.isPasswordInputType(inputType)
                    || InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS == inputType
                    || InputTypeUtils.isEmailInputType(inputType)
                    || InputTypeUtils.isUriInputType(inputType))
            {
                noSpaceAfter = true;
            }
            if (info != null)
            {
                SharedPreferences appPreferences = SuggestionStripHalperView.appContext.getSharedPreferences("hint_tipPref", Context.MODE_PRIVATE);

                if(info.isNative)
                {
                    int nativeWordCount = 0;

                    SharedPreferences countPrefs = SuggestionStripHalperView.appContext.getSharedPreferences("native_word_count_pref", Context.MODE_PRIVATE);
                    nativeWordCount = countPrefs.getInt("native_word_count", 0);
                    ++nativeWordCount;

                    LatinIME.nativeWordCount = nativeWordCount;
                    countPrefs.edit().putInt("native_word_count", nativeWordCount).apply();

                }

                // While isAllreadyConfirmed is false in hint_tipPref, every suggestion tap
                // inflates the hint layout and shows it before the word is committed. The confirm
                // button gets a HintConfirmClickListener built around that layout.
                boolean hintConfirmed = appPreferences.getBoolean("isAllreadyConfirmed", false);

                if(hintConfirmed == false)
                {
                    LayoutInflater inflater = SuggestionStripHalperView.layoutInflater;
                    View layout = inflater.inflate(
                            R.layout.hint_preview_layout, (ViewGroup) null);

                    WindowManager wm = (WindowManager) strip.getContext()
                            .getSystemService(Context.WINDOW_SERVICE);
                    Display display = wm.getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    // The popup width is the screen width less 80dp; if dpToPx(80) returned 240, a
                    // 1080 px wide screen would give 840 px.
                    int width = size.x - AdFreeState.dpToPx(80);
                    if (SuggestionStripHalperView.hintPopup != null)
                    {
                        //Here we can set the width of PopupWindow on different screens
                        SuggestionStripHalperView.hintPopup.setWidth(width);
                        SuggestionStripHalperView.hintPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    }


                    View btn = layout.findViewById(R.id.confirm_hint_button);
                    btn.setOnClickListener(new HintConfirmClickListener(layout));
                    SuggestionStripHalperView.hintPopup.setContentView(layout);
                    // With CENTER gravity the offsets are measured from the centre, so a y of
                    // minus 90dp lifts the hint above the middle.
                    int yPos = AdFreeState.dpToPx(90);
                    SuggestionStripHalperView.hintPopup.showAtLocation(LatinIME.instance.inputView, Gravity.CENTER, 0,-yPos);
                }
                textController = LatinIME.instance.inputLogic.textController;
                // At most three chars come back, so the branch below runs only when exactly three
                // were read. For example, "ab " gives lastChar ' ' and secondLastChar
                // 'b'.
                CharSequence charBeforeCursor = textController.getTextBeforeCursor(3, 0);
                char lastChar = 0;
                char secondLastChar = 0;
                int charBeforeSpace = 0;
                if(charBeforeCursor  != null && charBeforeCursor.length() > 2)
                {
                    lastChar = charBeforeCursor.charAt(charBeforeCursor.length() - 1);
                    secondLastChar = charBeforeCursor.charAt(charBeforeCursor.length() - 2);

                    // A sentence end mark typed after a space takes the place of that space
                    if( info.word != null &&
                            (info.word.equals("\u0964") || info.word.equals(".")) && info.word.length() == 1
                            && lastChar == ' ' )
                    {
                        // Supplementary characters are handled as in onSpeechViewClick: a
                        // surrogate pair at positions 0 and 1 is read as one code point for the
                        // letter test.
                        charBeforeSpace = Character.isSurrogatePair(charBeforeCursor.charAt(0), charBeforeCursor.charAt(1))
                                ? Character.codePointAt(charBeforeCursor, charBeforeCursor.length() - 3)
                                : (int)secondLastChar ;
                        if(!LatinIME.instance.inputLogic.isComposing && CharClassifier.isLetter(charBeforeSpace))
                        {
                            textController =  LatinIME.instance.inputLogic.textController;
                            // Only the one space is deleted, and the mark is then committed with
                            // or without a space. The return skips the suggestion refresh at the
                            // end of this branch.
                            textController.deleteBeforeCursor(1);
                            String punctuation =  info.word;
                            if (noSpaceAfter) {
                                textController = LatinIME.instance.inputLogic.textController;
                                textController.commitText(punctuation);
                            } else {
                                textController = LatinIME.instance.inputLogic.textController;
                                charSequence = punctuation;
                                textController.commitText(charSequence+" ");
                                LatinIME.instance.inputLogic.updateShiftState(1);
                            }
                            ComposingBuffer.getInstance().reset();
                            LatinIME.instance.inputLogic.updateShiftState(1);
                            return;
                        }
                    }
                }
                // This flush uses strip.suggestionsEnabled, the same flag that gates the digit,
                // punctuation and bare-word branches below.
                if(strip.suggestionsEnabled && ComposingBuffer.getInstance().length > 0)
                {
                    TextInputController composingController = LatinIME.textController;
                    StringBuilder sb = ComposingBuffer.getInstance().buffer;
                    composingController.commitBuffer(sb);
                    ComposingBuffer.getInstance().reset();
                }
                // The keyboard and its id are null-checked here, so a missing keyboard or id sends
                // the tap to the second block.
                if(LatinIME.keyboardController.getCurrentKeyboard() != null
                        && LatinIME.keyboardController.getCurrentKeyboard().id != null
                        && (LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 9
                        || LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 14))
                {
                    // isDigitOrSign is true only for a single digit or sign with suggestions
                    // enabled, and such a tap is committed with no space.
                    boolean isDigitOrSign = false;
                    if(strip.suggestionsEnabled) {
                        if (info.word != null && info.word.length() == 1
                                && CharTypeUtils.isDigitOrSign(info.word.charAt(info.word.length() - 1))) {
                            isDigitOrSign = true;
                        }
                    }
                    // "" + info.word commits the single character with nothing added.
                    if(isDigitOrSign){
                        LatinIME.textController.commitText("" +info.word);
                        // Digit, punctuation and fallback commits close the more-suggestions popup
                        // when SettingsHelper reports it shown, and they set the toggle back to
                        // collapseIcon. A plain word commit with suggestions enabled leaves that
                        // popup open.
                        if (SettingsHelper.isMoreSuggestionsShown()) {
                            SuggestionStripHalperView.moreSuggestionsPopup.dismiss();
                            SuggestionStripHalperView.showSuggestionsButton.setImageDrawable(SuggestionStripHalperView.collapseIcon);
                        }
                    }else if(charBeforeCursor != null && charBeforeCursor.length() > 2
                            && strip.suggestionsEnabled
                            && info.word != null && !info.word.equals("\u0964")
                            && !info.word.equals("\u0965") && (charBeforeCursor.charAt(charBeforeCursor.length()-1)) != ' '
                            && info.word.length() == 1
                            && CharTypeUtils.isPunctuation(info.word.charAt(info.word.length() - 1))){
                        if(noSpaceAfter){
                            textController =  LatinIME.textController;
                            StringBuilder ac = new StringBuilder();
                            String word = info.word;
                            ac.append(word);
                            ac.append("");
                            textController.commitText(ac.toString());
                        }else{
                            textController =  LatinIME.textController;
                            StringBuilder ac = new StringBuilder();
                            ac.append(info.word);
                            ac.append(" ");
                            textController.commitText(ac.toString());
                        }
                        if (SettingsHelper.isMoreSuggestionsShown()) {
                            SuggestionStripHalperView.moreSuggestionsPopup.dismiss();
                            SuggestionStripHalperView.showSuggestionsButton.setImageDrawable(SuggestionStripHalperView.collapseIcon);
                        }
                    }else if(info.word != null && strip.suggestionsEnabled){
                        textController =  LatinIME.textController;
                        StringBuilder ac = new StringBuilder();
                        ac.append(info.word);
                        ac.append("");
                        textController.commitText(ac.toString());
                    }else{
                        if(noSpaceAfter){
                            textController =  LatinIME.textController;
                            StringBuilder ac = new StringBuilder();
                            String word = info.word;
                            ac.append(word);
                            ac.append("");
                            textController.commitText(ac.toString());
                        }else{
                            textController =  LatinIME.textController;
                            StringBuilder ac = new StringBuilder();
                            ac.append(info.word);
                            ac.append(" ");
                            textController.commitText(ac.toString());
                        }
                        if (SettingsHelper.isMoreSuggestionsShown()) {
                            SuggestionStripHalperView.moreSuggestionsPopup.dismiss();
                            SuggestionStripHalperView.showSuggestionsButton.setImageDrawable(SuggestionStripHalperView.collapseIcon);
                        }
                        // As in the speech handler, the fallback in this block records the word
                        // with the composer's typed text; the second block's fallback does not.
                        DatabaseHelper dbAdapter = DatabaseHelper.getInstance(LatinIME.instance);
                        charSequence = LatinIME.instance.inputLogic.wordComposer.typedWord;
                        String s = charSequence.toString();
                        info.typedText = s;
                        dbAdapter.saveWord(info);
                        dbAdapter.saveWord(info);
                    }
                }else {
                    boolean isDigitOrSign = false;
                    if(strip.suggestionsEnabled) {
                        if (info.word != null && info.word.length() == 1
                                && CharTypeUtils.isDigitOrSign(info.word.charAt(info.word.length() - 1))) {
                            isDigitOrSign = true;
                        }
                    }
                    if(isDigitOrSign){
                        LatinIME.textController.commitText("" +info.word);
                        if (SettingsHelper.isMoreSuggestionsShown()) {
                            SuggestionStripHalperView.moreSuggestionsPopup.dismiss();
                            SuggestionStripHalperView.showSuggestionsButton.setImageDrawable(SuggestionStripHalperView.collapseIcon);
                        }
                    }else if(strip.suggestionsEnabled && info.word != null && info.word.length() == 1
                            && CharTypeUtils.isPunctuation(info.word.charAt(info.word.length() - 1))){
                        if(noSpaceAfter){
                            textController =  LatinIME.textController;
                            StringBuilder ac = new StringBuilder();
                            String word = info.word;
                            ac.append(word);
                            ac.append("");
                            textController.commitText(ac.toString());
                        }else{
                            textController =  LatinIME.textController;
                            StringBuilder ac = new StringBuilder();
                            String word = info.word;
                            ac.append(word);
                            ac.append(" ");
                            textController.commitText(ac.toString());
                        }
                        if (SettingsHelper.isMoreSuggestionsShown()) {
                            SuggestionStripHalperView.moreSuggestionsPopup.dismiss();
                            SuggestionStripHalperView.showSuggestionsButton.setImageDrawable(SuggestionStripHalperView.collapseIcon);
                        }
                    }else if(info.word != null && strip.suggestionsEnabled){
                        textController =  LatinIME.textController;
                        StringBuilder ac = new StringBuilder();
                        ac.append(info.word);
                        ac.append("");
                        textController.commitText(ac.toString());
                    }else{
                        if (noSpaceAfter) {
                            textController =  LatinIME.textController;
                            StringBuilder ac = new StringBuilder();
                            ac.append(info.word);
                            ac.append("");
                            textController.commitText(ac.toString());
                        } else {
                            textController =  LatinIME.textController;
                            StringBuilder ac = new StringBuilder();
                            ac.append(info.word);
                            ac.append(" ");
                            textController.commitText(ac.toString());
                        }
                        if (SettingsHelper.isMoreSuggestionsShown()) {
                            SuggestionStripHalperView.moreSuggestionsPopup.dismiss();
                            SuggestionStripHalperView.showSuggestionsButton.setImageDrawable(SuggestionStripHalperView.collapseIcon);
                        }
                    }
                }
                // These steps run after every tagged commit except the sentence-mark return above.
                // The strip is then rebuilt from SettingsHelper.getKeyboardSymbols().
                ComposingBuffer.getInstance().reset();
                LatinIME.textController.setComposingText("");
                System.gc();
                strip.updateSuggestions(SettingsHelper.getKeyboardSymbols(), true); //need toupdate suggestion
            }
            else if(id == R.id.calculatorBtn){
                // Each calculator button opens its own layout through LayoutLauncher; the
                // calculator ids then fall through to the final return.
                LayoutLauncher.openLayout(R.layout.calculator_content_main);
            }else if(id == R.id.setting_logo_Btn){
                // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called from a
                // non-Activity context. SINGLE_TOP reuses the settings screen if it is already on
                // top.
                Intent intent = new Intent(strip.getContext(), MainSettingsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                strip.getContext().startActivity(intent);
                return;
            }else if(id == R.id.stdCalBtn){
                LayoutLauncher.openLayout( R.layout.content_standard_cal);
            }
            else if(id == R.id.scientificCalculatorBtn){
                LayoutLauncher.openLayout( R.layout.content_scientific_cal);
            }
            else if(id == R.id.unitConverterBtn){
                LayoutLauncher.openLayout( R.layout.content_unit_coverter);
            }
            else if(id == R.id.closeCalculator){
                return;
            }
            else if(id == R.id.openPaniniKeypadBtn){
                // The button label holds the toggle state. "ABC", compared case-insensitively, is
                // read as keyboard 19 showing, so the default keyboard returns and the Devanagari
                // label is set; any other label loads keyboard 19 and shows "ABC". Both paths
                // restart input and refresh the strip so they match the new layout.
                if(strip.paniniKeypadButton.getText().toString().toUpperCase().equals("ABC")){
                    strip.paniniKeypadButton.setText("कखग");
                    LatinIME.keyboardController.showDefaultKeyboard();
                    LatinIME.instance.inputLogic.restartInput();
                    LatinIME.instance.inputLogic.updateSuggestionStrip();
                }else{
                    strip.paniniKeypadButton.setText("ABC");
                    LatinIME.keyboardController.loadKeyboard(19);
                    LatinIME.instance.inputLogic.restartInput();
                    LatinIME.instance.inputLogic.updateSuggestionStrip();
                }
            }
            else if(id == R.id.gif_view_click){

                // Closes popups and hides the keyboard and strip with INVISIBLE, so they keep
                // their layout space. It then shows the emoji palettes, removes the speech view
                // with GONE, refreshes the emoji panel and opens page index 1. Each view is
                // null-checked, so a missing one is skipped while the others still change.
                LatinIME.keyboardController.closePopups();
                View keyboardView = LatinIME.keyboardController.keyboardView;
                if(keyboardView != null) {
                    keyboardView.setVisibility(View.INVISIBLE);
                }
                View suggestionStripView = LatinIME.keyboardController.suggestionStrip;
                if(suggestionStripView != null) {
                    suggestionStripView.setVisibility(View.INVISIBLE);
                }
                View emojiPalettesView = LatinIME.keyboardController.emojiPalettesView;
                if(emojiPalettesView != null){
                    emojiPalettesView.setVisibility(View.VISIBLE);
                }
                View speechView = LatinIME.keyboardController.speechView;
                if(speechView != null) {
                    speechView.setVisibility(View.GONE);
                }
                PagerView pagerView = KeyboardController.emojiPanel;
                if(pagerView != null) {
                    pagerView.refresh();
                }
                if(KeyboardController.emojiPanel != null) {
                    KeyboardController.emojiPanel.setPageIndex(1);
                }
                return;
            }
            else if(id == R.id.speechTotextBtn){
                // Unlike the emoji button, this hides the keyboard with GONE and keeps the strip
                // visible while the speech view is shown and the emoji palettes are removed.
                LatinIME.keyboardController.closePopups();
                View keyboardView = LatinIME.keyboardController.keyboardView;
                if(keyboardView != null) {
                    keyboardView.setVisibility(View.GONE);
                }
                View suggestionStripView = LatinIME.keyboardController.suggestionStrip;
                if(suggestionStripView != null) {
                    suggestionStripView.setVisibility(View.VISIBLE);
                }
                View emojiPalettesView = LatinIME.keyboardController.emojiPalettesView;
                if(emojiPalettesView != null){
                    emojiPalettesView.setVisibility(View.GONE);
                }
                View speechView = LatinIME.keyboardController.speechView;
                if(speechView != null) {
                    speechView.setVisibility(View.VISIBLE);
                }

                InputMethodService ime = LatinIME.instance;
                InputConnection connection = null;
                if (ime != null) {
                    connection = ime.getCurrentInputConnection();
                }
                if (connection != null) {
                    // One char on each side is enough to tell whether the field has text next to
                    // the cursor. This branch only ever sets the sticker button visible and never
                    // hides it.
                    CharSequence before = connection.getTextBeforeCursor(1, 0);
                    CharSequence after = connection.getTextAfterCursor(1, 0);
                    // Only when there is text next to the cursor
                    if ((before != null && before.length() > 0) ||
                            (after != null && after.length() > 0)) {
                        LatinIME.keyboardController.suggestionStrip.setStickerButtonVisibility(View.VISIBLE);
                    }
                }
            }
            else if(id == R.id.textStickerBtn){
                // Opens only when the sticker popup exists and is not already showing, so repeated
                // taps do not show it again.
                if (SuggestionStripHalperView.stickerPopup != null && !SuggestionStripHalperView.stickerPopup.isShowing()) {
                    try {
                        InputConnection ic = TextInputController.inputConnection;
                        ExtractedText extractedText = ic.getExtractedText(new ExtractedTextRequest(), 0);

                        CharSequence text =   extractedText.text;
                        // Null text becomes an empty string, and other text is trimmed before
                        // rendering. A null connection or null extracted text skips straight to
                        // the catch.
                        String selectedOrAllText = text != null ? text.toString().trim() : "";

                        SuggestionStripHalperView.tempFile = AdFreeState.createTextImage(LatinIME.instance, selectedOrAllText);

                        String path = SuggestionStripHalperView.tempFile.getAbsolutePath();
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        strip.stickerPreviewImage.setImageBitmap(bitmap);

                    } catch (Exception ex) {
                        // the popup still opens without a fresh preview
                    }

                    int[] location = new int[2];
                    // getLocationOnScreen fills location with the container's screen x and y; only
                    // y is used.
                    LatinIME.keyboardController.adContainerParent.getLocationOnScreen(location);

                    //Initializing the Y position of the popup
                    int val = location[1] - AdFreeState.dpToPx(230) - LatinIME.keyboardController.adContainerParent.getMeasuredHeight() - 30;
                    // With NO_GRAVITY, the x of 20 and val are offsets from the top-left corner.
                    SuggestionStripHalperView.stickerPopup.showAtLocation(strip, Gravity.NO_GRAVITY, 20, val);
                    System.gc();
                }
            }
        }
        return;
    }
}
