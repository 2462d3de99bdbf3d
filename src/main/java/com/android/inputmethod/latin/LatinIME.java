/*
 * Runs the keyboard service. onCreate wires InputLogic to the shared KeyboardController and gives
 * it a builder, a subtype switcher and a KeyboardState. onStartInput stores the field's
 * connection, and onStartInputView re-inits the controller for that editor, picks a layout from
 * its input type and loads it. Each key then goes through onPressKey for feedback and onCodeInput
 * or onTextInput for text, after which the suggestion strip and shift state are refreshed. Leaving
 * a field leaves any composed word in it as typed.
 */
package com.android.inputmethod.latin;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.inputmethodservice.InputMethodService;
import android.media.AudioManager;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.latin.suggestions.SuggestionStripHalperView;
import com.obdarel.eazytype.hindi.free.R;

import app.keyboard.view.KeyboardActionListener;
import app.keyboard.view.KeyboardBuilder;
import app.keyboard.view.KeyboardController;
import app.keyboard.view.KeyboardId;
import app.keyboard.view.KeyboardParams;
import app.keyboard.view.KeyboardTheme;
import engine.KeyboardState;
import ime.Subtype;
import ime.SubtypeSwitcher;
import input.EditorParams;
import input.ServiceProvider;
import manager.EmojiManager;
import settings.Settings;
import settings.SettingsValues;
import textinput.TextInputController;

/** The keyboard service: builds the input view, switches layouts and types keys into the bound field. */
public class LatinIME extends InputMethodService implements KeyboardActionListener {
    /**
     * These statics are set in onCreate and read by other classes, for example InputLogic reaching
     * keyboardController.
     */
    public static LatinIME instance;
    public static KeyboardController keyboardController;
    public static TextInputController textController;
    public static int nativeWordCount;
    /**
     * Vibration length in milliseconds for each key press.
     */
    private static final int VIBRATION_MS = 20;

    public InputLogic inputLogic;
    public View inputView;
    public SuggestionStripHalperView suggestionStrip;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code reaching LatinIME.instance during the setup below finds this service.
        instance = this;
        inputLogic = new InputLogic(this);
        textController = inputLogic.textController;
        KeyboardController controller = keyboardController = KeyboardController.instance;
        // No editor is bound yet, so init gets an empty EditorInfo; onStartInputView re-inits with
        // the real one.
        controller.init(this, Subtype.currentLocale(), new EditorParams(new EditorInfo(), false, getPackageName()));
        EmojiManager.install(this);
        controller.latinIme = this;
        controller.keyboardBuilder = new KeyboardBuilder(this);
        controller.subtypeSwitcher = new SubtypeSwitcher(this);
        controller.stateController = new KeyboardState(controller);
        // the controller outlives a service instance: its theme is applied again on this one
        controller.themedContext = null;
    }

    @Override
    public View onCreateInputView() {
        // The controller builds the view first; inputView and suggestionStrip are read from it
        // only afterwards.
        View view = keyboardController.createInputView(true);
        inputView = keyboardController.inputView;
        suggestionStrip = keyboardController.suggestionStrip;
        // the strip's words take the theme's key text colour
        TypedArray colors = keyboardController.themedContext.obtainStyledAttributes(new int[]{R.attr.keyTextColor});
        suggestionStrip.setTextColor(colors.getColor(0, Color.BLACK));
        // A TypedArray must be recycled once its values are read.
        colors.recycle();
        return view;
    }

    @Override
    public void onStartInput(EditorInfo editorInfo, boolean restarting) {
        super.onStartInput(editorInfo, restarting);
        // The connection is stored statically before any key can arrive, since InputLogic and
        // TextInputController type through it.
        TextInputController.inputConnection = getCurrentInputConnection();
        inputLogic.finishComposing();
    }

    @Override
    public void onStartInputView(EditorInfo editorInfo, boolean restarting) {
        super.onStartInputView(editorInfo, restarting);
        KeyboardController controller = keyboardController;
        // Re-inits with the bound editor and the fullscreen state; a changed theme rebuilds and
        // replaces the input view.
        controller.init(this, Subtype.currentLocale(), new EditorParams(editorInfo, isFullscreenMode(), getPackageName()));
        if (controller.updateTheme(this, KeyboardTheme.get(this))) {
            setInputView(onCreateInputView());
        }
        KeyboardParams params = controller.keyboardBuilder.params;
        // The mode is set before the layout is chosen, since the choice below reads it.
        params.mode = editorMode(editorInfo.inputType);
        // email and web address fields open their own letters; the stored layout stays the user's
        int elementId = params.mode == 2 ? 11 : params.mode == 1 ? 12
                : getSharedPreferences(Settings.PREFS_NAME, MODE_PRIVATE).getInt("current_keyboard_id", 9);
        params.editorInfo = editorInfo;
        // The subtype is stored both in the builder's params and in Subtype.current before
        // loadKeyboard reads them.
        params.subtype = Subtype.current = Subtype.forLayout(elementId);
        controller.subtypeSwitcher.refresh(this);
        controller.loadKeyboard(elementId);
        // The order matters: load the layout, then set its shift state, then fill the strip.
        controller.updateShiftState(Settings.instance.current);
        inputLogic.updateSuggestionStrip();
    }

    /** The editor's mode as the layouts know it: 1 url, 2 email, 4 phone, 5 number, 6 date, 7 time, 8 date and time, else 0. */
    static int editorMode(int inputType) {
        // For example, TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_EMAIL_ADDRESS falls to default and
        // gives 2, and a datetime field with no variation gives 8.
        int variation = inputType & InputType.TYPE_MASK_VARIATION;
        switch (inputType & InputType.TYPE_MASK_CLASS) {
            case InputType.TYPE_CLASS_PHONE:
                return 4;
            case InputType.TYPE_CLASS_NUMBER:
                return 5;
            case InputType.TYPE_CLASS_DATETIME:
                return variation == InputType.TYPE_DATETIME_VARIATION_DATE ? 6
                        : variation == InputType.TYPE_DATETIME_VARIATION_TIME ? 7 : 8;
            default:
                return variation == InputType.TYPE_TEXT_VARIATION_URI ? 1
                        : variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        || variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS ? 2 : 0;
        }
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        // State is synced and popups closed before restartInput leaves the composed word as typed.
        keyboardController.syncState();
        keyboardController.closePopups();
        onFinishingInput();
        super.onFinishInputView(finishingInput);
    }

    @Override
    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd,
                                  int candidatesStart, int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
        // the cursor left the composed word: the word stays as typed
        if (inputLogic.isComposing && (newSelStart != newSelEnd || newSelStart != candidatesEnd)) {
            inputLogic.restartInput();
        }
    }

    @Override
    public void onPressKey(int primaryCode, int repeatCount, int pointerCount, boolean isSinglePointer) {
        SettingsValues settings = Settings.instance.current;
        // A repeating key gives feedback on its first press only.
        if (repeatCount > 0) return;
        if (settings.vibrateOn && ServiceProvider.instance.vibrator != null) {
            ServiceProvider.instance.vibrator.vibrate(VIBRATION_MS);
        }
        if (settings.soundOn) {
            // Delete, enter and space get their own click sounds; a volume of -1 plays at the
            // default volume.
            int sound = primaryCode == KeyboardId.CODE_DELETE ? AudioManager.FX_KEYPRESS_DELETE
                    : primaryCode == KeyboardId.CODE_ENTER ? AudioManager.FX_KEYPRESS_RETURN
                    : primaryCode == KeyboardId.CODE_SPACE ? AudioManager.FX_KEYPRESS_SPACEBAR
                    : AudioManager.FX_KEYPRESS_STANDARD;
            ((AudioManager) getSystemService(AUDIO_SERVICE)).playSoundEffect(sound, -1f);
        }
    }

    @Override
    public void onCodeInput(int primaryCode, int x, boolean isKeyRepeat) {
        KeyboardController controller = keyboardController;
        KeyboardState state = controller.stateController;
        // The current layout's element id decides below whether letters compose.
        int elementId = controller.getCurrentKeyboard().id.elementId;
        switch (primaryCode) {
            case KeyboardId.CODE_SHIFT:
                state.onShift();
                break;
            case KeyboardId.CODE_SWITCH_ALPHA_SYMBOL:
                state.onSwitchAlphaSymbol();
                break;
            case KeyboardId.CODE_DELETE:
                inputLogic.onDelete();
                break;
            case KeyboardId.CODE_ENTER:
                inputLogic.onEnter(getCurrentInputEditorInfo());
                state.onOtherKey();
                break;
            case KeyboardId.CODE_LANGUAGE_SWITCH:
                // The composed word is committed before any layout change, so it never carries
                // into the next layout.
                commitWord();
                // From a Hindi layout this goes to layout 0, and from any other to layout 9,
                // recording the subtype as onStartInputView does.
                int letters = Subtype.forLayout(elementId) == Subtype.HINDI ? 0 : 9;
                controller.keyboardBuilder.params.subtype = Subtype.current = Subtype.forLayout(letters);
                controller.loadKeyboard(letters);
                break;
            case KeyboardId.CODE_EMOJI:
                commitWord();
                state.emojiMode = true;
                controller.showEmojiPanel();
                // This returns while the emoji panel shows, skipping the strip and shift updates.
                return;
            case KeyboardId.CODE_PANINI:
                commitWord();
                // Layout 19 toggles: pressing this key on it returns to the default keyboard.
                if (elementId == 19) {
                    controller.showDefaultKeyboard();
                } else {
                    controller.showKeyboard(19);
                }
                break;
            case KeyboardId.CODE_SHORTCUT:
                switchInputMethod(controller.subtypeSwitcher.shortcutIme.getId());
                return;
            default:
                // Any other code of zero or below is ignored without refreshing the strip.
                if (primaryCode <= 0) return;
                // Letters compose only on Hindi layouts other than 19.
                inputLogic.onCharacter(primaryCode, Subtype.forLayout(elementId) == Subtype.HINDI && elementId != 19);
                state.onOtherKey();
        }
        // Runs after the text changes, so bestSuggestion matches the whole typed word when the
        // next space commits it.
        inputLogic.updateSuggestionStrip();
        controller.updateShiftState(Settings.instance.current);
    }

    private void commitWord() {
        if (inputLogic.isComposing) inputLogic.commitComposing("");
    }

    @Override
    public void onTextInput(String text) {
        // Multi-character text, such as an emoji, first commits the composed word and then follows
        // it.
        if (inputLogic.isComposing) {
            inputLogic.commitComposing(text);
        } else {
            textController.commitText(text);
        }
        keyboardController.stateController.onOtherKey();
        inputLogic.updateSuggestionStrip();
        keyboardController.updateShiftState(Settings.instance.current);
    }

    @Override
    public void onReleaseKey(int primaryCode, boolean withSliding) {
        // key presses act on press and code input; release changes nothing
    }

    @Override
    public void onCancelInput() {
        // a cancelled key press typed nothing
    }

    @Override
    public void onFinishingInput() {
        // Ending input leaves any composed word in the field as typed.
        inputLogic.restartInput();
    }
}
