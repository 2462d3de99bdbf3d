/*
 * Holds the typing state between key events: a composed roman word, whether composing is active,
 * and the best suggestion last fetched for it. LatinIME calls onCharacter, onDelete and onEnter
 * per key, then updateSuggestionStrip, which stores the suggestion that the next commitComposing
 * writes. finishComposing resets all three pieces of state together. Editor access goes through
 * textController and the static TextInputController.inputConnection, which the service must set
 * before any key arrives.
 */
package com.android.inputmethod.latin;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.android.inputmethod.latin.suggestions.SuggestionStripHalperView;

import java.util.ArrayList;

import app.model.Suggestion;
import app.util.SettingsHelper;
import app.util.WordSuggester;
import settings.Settings;
import settings.SettingsValues;
import textinput.TextInputController;

/**
 * Turns keys into text. On the Hindi phonetic layouts roman letters build a composed word, shown
 * in the field as composing text, with Devanagari suggestions in the strip; space or punctuation
 * commits the best suggestion.
 */
public final class InputLogic {
    /**
     * The service, passed to WordSuggester when suggestions are fetched.
     */
    private final LatinIME ime;
    /**
     * Built with this object; LatinIME copies it into its own static field.
     */
    public final TextInputController textController;
    public final WordComposer wordComposer = new WordComposer();
    /**
     * True from the first composed letter until commitComposing, finishComposing or restartInput;
     * it decides how every key below is handled.
     */
    public boolean isComposing;
    // the first suggestion for the composed word
    private String bestSuggestion;

    public InputLogic(LatinIME ime) {
        this.ime = ime;
        this.textController = new TextInputController(this);
    }

    /** A character key. Letters compose on the Hindi layouts; anything else commits the composed word first. */
    public void onCharacter(int code, boolean hindi) {
        // Character.toChars handles code points above U+FFFF, which become two chars.
        String text = new String(Character.toChars(code));
        if (hindi && Character.isLetter(code)) {
            wordComposer.typedWord.append(text);
            isComposing = true;
            textController.setComposingText(wordComposer.typedWord.toString());
        } else if (isComposing) {
            commitComposing(text);
        } else if (code == ' ' && Settings.instance.current.useDoubleSpacePeriod && isSpaceAfterWord()) {
            textController.deleteBeforeCursor(1);
            textController.commitText(". ");
        } else {
            textController.commitText(text);
        }
    }

    private boolean isSpaceAfterWord() {
        // Fewer than two characters, as at the start of the field, fails the length test.
        CharSequence before = textController.getTextBeforeCursor(2, 0);
        return before != null && before.length() == 2 && before.charAt(1) == ' '
                && Character.isLetterOrDigit(before.charAt(0));
    }

    /** Commits the best suggestion (or the typed word) followed by text. */
    public void commitComposing(String text) {
        // Without a fetched suggestion the typed roman letters are committed as they are.
        textController.commitText((bestSuggestion != null ? bestSuggestion : wordComposer.typedWord) + text);
        finishComposing();
    }

    public void finishComposing() {
        // This runs after the commit, because commitComposing reads typedWord and bestSuggestion
        // first.
        wordComposer.typedWord.setLength(0);
        isComposing = false;
        bestSuggestion = null;
    }

    /** Deletes the last letter of the composed word, else the selection, else the character before the cursor. */
    public void onDelete() {
        if (isComposing) {
            StringBuilder word = wordComposer.typedWord;
            // offsetByCodePoints steps back one whole code point, so a surrogate pair is removed
            // together; the shortened word is then shown again as composing text.
            word.setLength(word.offsetByCodePoints(word.length(), -1));
            textController.setComposingText(word.toString());
            return;
        }
        InputConnection ic = TextInputController.inputConnection;
        CharSequence selected = ic.getSelectedText(0);
        if (selected != null && selected.length() > 0) {
            // Committing an empty string replaces the selection, which deletes it.
            ic.commitText("", 1);
            return;
        }
        CharSequence before = ic.getTextBeforeCursor(2, 0);
        // When the two characters before the cursor form one surrogate pair, such as an emoji,
        // both are deleted so half a pair is never left behind.
        boolean pair = before != null && before.length() == 2 && Character.isSurrogatePair(before.charAt(0), before.charAt(1));
        textController.deleteBeforeCursor(pair ? 2 : 1);
    }

    /** Enter performs the editor's action, or types a new line where the editor has none. */
    public void onEnter(EditorInfo editorInfo) {
        // The composed word goes in first, so the action or newline follows the full text.
        if (isComposing) commitComposing("");
        int action = editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
        // Fields flagged IME_FLAG_NO_ENTER_ACTION, or those with no action, get a newline instead.
        if ((editorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0
                && action != EditorInfo.IME_ACTION_NONE && action != EditorInfo.IME_ACTION_UNSPECIFIED) {
            TextInputController.inputConnection.performEditorAction(action);
        } else {
            textController.commitText("\n");
        }
    }

    /** Re-evaluates the shift state after text changed. */
    public void updateShiftState(int reason) {
        // The reason argument is ignored; shift is recomputed from the current settings.
        LatinIME.keyboardController.updateShiftState(Settings.instance.current);
    }

    /** Starts over after a layout change: the composed word stays in the field as typed. */
    public void restartInput() {
        // The field keeps its composing text as plain text before the local word is cleared, so a
        // later commit can't write it again.
        TextInputController.inputConnection.finishComposingText();
        finishComposing();
    }

    /** The composed word's suggestions, or the current layout's symbols when nothing is composed. */
    public void updateSuggestionStrip() {
        SuggestionStripHalperView strip = LatinIME.keyboardController.suggestionStrip;
        if (isComposing) {
            ArrayList<Suggestion> suggestions = WordSuggester.getSuggestions(ime, wordComposer.typedWord.toString());
            // The first suggestion is kept for the next commitComposing; no suggestions means the
            // typed word is committed.
            bestSuggestion = suggestions.isEmpty() ? null : suggestions.get(0).word;
            strip.updateSuggestions(suggestions, false);
        } else {
            // Without a composed word the strip shows the layout's symbols, passed with the flag
            // true.
            strip.updateSuggestions(SettingsHelper.getKeyboardSymbols(), true);
        }
    }

    /** The editor's capitalisation at the cursor (0: none), for the fields that ask for it. */
    public int getAutoCapsState(SettingsValues settings) {
        int inputType = settings.editorParams.inputType;
        // Only the three capitalisation flags are kept, and getCursorCapsMode returns those of
        // them that apply at the cursor.
        int capsFlags = inputType & (InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_CAP_WORDS
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        InputConnection ic = TextInputController.inputConnection;
        // Non-text classes such as number or phone, fields asking for no capitals, and a missing
        // connection all give 0.
        if ((inputType & InputType.TYPE_MASK_CLASS) != InputType.TYPE_CLASS_TEXT || capsFlags == 0 || ic == null) {
            return 0;
        }
        return ic.getCursorCapsMode(capsFlags);
    }

    /** No recapitalisation of a selection is offered. */
    public int getRecapitalizeMode() {
        // -1 is returned for every field.
        return -1;
    }

    public CharSequence getTextBeforeCursor(int n, int flags) {
        return textController.getTextBeforeCursor(n, flags);
    }
}
