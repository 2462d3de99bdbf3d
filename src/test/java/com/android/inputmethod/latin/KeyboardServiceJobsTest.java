/*
 * Runs the input service against a bound text field and checks what key taps do to the field, to
 * the layout shown and to the stored settings. start writes the layout id to the shared
 * preferences first and only then builds the KeyboardHost, because the service reads
 * current_keyboard_id when it binds. layout() reads the element id of the controller's current
 * keyboard, and text() reads the field. Some tests build a second host in mid-test to bind a field
 * of another input type, then check which layout and stored id survive.
 */
package com.android.inputmethod.latin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.inputmethod.latin.suggestions.SuggestionStripHalperView;
import com.obdarel.eazytype.hindi.free.KeyboardHost;
import com.obdarel.eazytype.hindi.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.keyboard.view.KeyboardController;
import app.keyboard.view.KeyboardId;
import app.keyboard.view.KeyboardTheme;
import settings.Settings;

/** The keyboard service bound to a text field, driven by touches on the keyboard view. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardServiceJobsTest {
    private static final int TEXT = InputType.TYPE_CLASS_TEXT;
    private KeyboardHost host;

    private SharedPreferences prefs() {
        // The same preferences file the service reads.
        return RuntimeEnvironment.getApplication().getSharedPreferences(Settings.PREFS_NAME, Context.MODE_PRIVATE);
    }

    private void start(int inputType, int elementId) {
        // commit writes at once, so the value is in place before the host binds.
        prefs().edit().putInt("current_keyboard_id", elementId).commit();
        host = new KeyboardHost(LatinIME.class, inputType);
    }

    private static int layout() {
        return LatinIME.keyboardController.getCurrentKeyboard().id.elementId;
    }

    private String text() {
        return host.field.getText().toString();
    }

    @Test
    public void inputViewShowsStripAndKeyboardWithTheStoredLayout() {
        start(TEXT, 0);
        KeyboardController controller = LatinIME.keyboardController;
        assertEquals(View.VISIBLE, controller.suggestionStrip.getVisibility());
        assertEquals(View.VISIBLE, controller.keyboardView.getVisibility());
        // The emoji palette only has to be hidden; both GONE and INVISIBLE pass.
        assertTrue(controller.emojiPalettesView.getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, controller.speechView.getVisibility());
        assertEquals(0, layout());
    }

    @Test
    public void typesEnglishLetters() {
        start(TEXT, 0);
        KeyboardHost.type("hi");
        assertEquals("hi", text());
    }

    @Test
    public void shiftGivesOneCapitalAndDoubleShiftLocks() {
        start(TEXT, 0);
        // One shift press capitalises only the next letter: H, then a small i.
        KeyboardHost.tap(KeyboardId.CODE_SHIFT);
        KeyboardHost.type("hi");
        assertEquals("Hi", text());
        // Two presses lock capitals for O and K, and a third unlocks, so a comes out small.
        KeyboardHost.tap(KeyboardId.CODE_SHIFT);
        KeyboardHost.tap(KeyboardId.CODE_SHIFT);
        KeyboardHost.type("ok");
        KeyboardHost.tap(KeyboardId.CODE_SHIFT);
        KeyboardHost.type("a");
        assertEquals("HiOKa", text());
    }

    @Test
    public void symbolsKeySwitchesAndReturnsToTheLettersItCameFrom() {
        start(TEXT, 9);
        KeyboardHost.tap(KeyboardId.CODE_SWITCH_ALPHA_SYMBOL);
        // From letters layout 9 the symbols key opens 17; shift then steps 17 to 18 to 5 and back
        // to 17, a cycle of three.
        assertEquals(17, layout());
        KeyboardHost.tap(KeyboardId.CODE_SHIFT);
        assertEquals(18, layout());
        KeyboardHost.tap(KeyboardId.CODE_SHIFT);
        assertEquals(5, layout());
        KeyboardHost.tap(KeyboardId.CODE_SHIFT);
        assertEquals(17, layout());
        KeyboardHost.type("1");
        KeyboardHost.tap(KeyboardId.CODE_SWITCH_ALPHA_SYMBOL);
        // The symbols key returns to 9, the layout it came from, and the typed 1 stays in the
        // field.
        assertEquals(9, layout());
        assertEquals("1", text());
    }

    @Test
    public void deleteRemovesTheCharacterBeforeTheCursorOrTheSelection() {
        start(TEXT, 0);
        KeyboardHost.type("hello");
        KeyboardHost.tap(KeyboardId.CODE_DELETE);
        assertEquals("hell", text());
        // With a selection from index 1 to 3 (el), delete removes only the selection, so hell
        // becomes hl.
        host.field.setSelection(1, 3);
        KeyboardHost.tap(KeyboardId.CODE_DELETE);
        assertEquals("hl", text());
    }

    @Test
    public void enterTypesANewLineOrPerformsTheEditorAction() {
        // A multi-line field takes enter as a newline.
        start(TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, 0);
        KeyboardHost.type("a");
        KeyboardHost.tap(KeyboardId.CODE_ENTER);
        assertEquals("a\n", text());

        start(TEXT, 0);
        // A one-element array lets the lambda record the action id.
        int[] action = {-1};
        host.field.setOnEditorActionListener((v, actionId, event) -> {
            action[0] = actionId;
            return true;
        });
        KeyboardHost.tap(KeyboardId.CODE_ENTER);
        // A single-line text field performs IME_ACTION_DONE on enter, and no newline is typed.
        assertEquals(EditorInfo.IME_ACTION_DONE, action[0]);
        assertEquals("", text());
    }

    @Test
    public void sentenceStartIsCapitalisedAutomatically() {
        start(TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, 0);
        // Cap-sentences on an empty field opens layout 2 instead of the stored 0.
        assertEquals(2, layout());
        KeyboardHost.type("hi. ok");
        // After a period and a space the next letter is capitalised again.
        assertEquals("Hi. Ok", text());
    }

    @Test
    public void hindiLettersComposeAndSpaceCommitsTheBestSuggestion() {
        start(TEXT, 9);
        // On layout 9 the roman letters are held as composing text; delete shortens rama to ram,
        // and the span still covers 0 to 3.
        KeyboardHost.type("rama");
        KeyboardHost.tap(KeyboardId.CODE_DELETE);
        Editable field = host.field.getText();
        assertEquals("ram", field.toString());
        assertEquals(0, BaseInputConnection.getComposingSpanStart(field));
        assertEquals(3, BaseInputConnection.getComposingSpanEnd(field));
        String best = SuggestionStripHalperView.suggestionWords.get(0).word;
        // 0x900 to 0x97f is the Unicode Devanagari block, so the best suggestion starts with a
        // Devanagari character.
        assertTrue(best, best.codePointAt(0) >= 0x900 && best.codePointAt(0) <= 0x97f);
        KeyboardHost.tap(' ');
        // Space replaces the composing roman text with the best suggestion plus a space and ends
        // composing, so the span start becomes -1.
        assertEquals(best + " ", text());
        assertEquals(-1, BaseInputConnection.getComposingSpanStart(field));
    }

    @Test
    public void emailFieldOpensTheMailLettersWithoutStoringThem() {
        start(TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, 9);
        // The email field overrides the stored 9 with 11, and the strip's first word is @.
        assertEquals(11, layout());
        assertEquals("@", SuggestionStripHalperView.suggestionWords.get(0).word);
        KeyboardHost.type("a@b");
        KeyboardHost.tap(KeyboardId.CODE_SWITCH_ALPHA_SYMBOL);
        KeyboardHost.tap(KeyboardId.CODE_SWITCH_ALPHA_SYMBOL);
        // Two taps on the symbols key come back to 11, not to the stored letters layout.
        assertEquals(11, layout());
        assertEquals("a@b", text());
        // The email layout is never stored: the preference still holds 9.
        assertEquals(9, prefs().getInt("current_keyboard_id", -1));
    }

    @Test
    public void onlyTheLettersTheUserChoseOpenTheNextField() {
        start(TEXT, 0);
        KeyboardHost.tap(KeyboardId.CODE_SWITCH_ALPHA_SYMBOL);
        // A phone field is bound next; the taps there change the stored choice no more than the
        // symbols key did.
        host = new KeyboardHost(LatinIME.class, InputType.TYPE_CLASS_PHONE);
        KeyboardHost.tap(KeyboardId.CODE_SWITCH_ALPHA_SYMBOL);
        KeyboardHost.tap(KeyboardId.CODE_SWITCH_ALPHA_SYMBOL);
        host = new KeyboardHost(LatinIME.class, TEXT);
        // Back on a text field the stored 0 opens, although symbols and phone layouts were shown
        // in between.
        assertEquals(0, layout());
        KeyboardHost.tap(KeyboardId.CODE_LANGUAGE_SWITCH);
        // The Panini key stores 19 as the current layout.
        KeyboardHost.tap(KeyboardId.CODE_PANINI);
        assertEquals(19, prefs().getInt("current_keyboard_id", -1));
        // the strip's Panini button follows the keypad however it was entered
        Button panini = LatinIME.keyboardController.suggestionStrip.paniniKeypadButton;
        // While 19 shows, the strip's Panini button reads ABC; a click returns to 9 and stores it.
        assertEquals("ABC", panini.getText().toString());
        panini.performClick();
        assertEquals(9, layout());
        assertEquals(9, prefs().getInt("current_keyboard_id", -1));
    }

    @Test
    public void heldKeyShowsItsPopupKeysAndATapOnOneTypesIt() {
        start(TEXT, 0);
        // Holding for 1000 ms opens the popup keys and types nothing.
        KeyboardHost.hold('e', 1000);
        assertEquals("", text());
        // The popup is the latest window the shadow application recorded; its content is a row of
        // TextViews searched for é.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup row = (ViewGroup) popup.getContentView();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (((TextView) row.getChildAt(i)).getText().toString().equals("é")) row.getChildAt(i).performClick();
        }
        assertEquals("é", text());
        // Tapping a popup key types it and dismisses the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void heldDeleteRepeatsUntilLiftedWhileATapDeletesOne() {
        start(TEXT, 0);
        KeyboardHost.type("abcdefghij");
        KeyboardHost.tap(KeyboardId.CODE_DELETE);
        assertEquals("abcdefghi", text());
        KeyboardHost.hold(KeyboardId.CODE_DELETE, 1000);
        // Of the nine characters left after the tap, fewer than eight remain, so the held key
        // deleted at least twice.
        assertTrue(text(), text().length() < 8);
    }

    @Test
    public void languageKeySwitchesAndStoresTheLetters() {
        start(TEXT, 0);
        KeyboardHost.tap(KeyboardId.CODE_LANGUAGE_SWITCH);
        // The language key toggles between 0 and 9 and stores each choice.
        assertEquals(9, layout());
        assertEquals(9, prefs().getInt("current_keyboard_id", -1));
        KeyboardHost.tap(KeyboardId.CODE_LANGUAGE_SWITCH);
        assertEquals(0, prefs().getInt("current_keyboard_id", -1));
    }

    @Test
    public void paniniButtonShowsKeypad19WhoseKeysTypeDevanagari() {
        start(TEXT, 9);
        LatinIME.keyboardController.suggestionStrip.findViewById(R.id.openPaniniKeypadBtn).performClick();
        assertEquals(19, layout());
        // 0x915 is the code of क, and tapping it types that same character.
        KeyboardHost.tap(0x915);
        assertEquals("\u0915", text());
    }

    @Test
    public void storedThemeIsAppliedAndAChangeRebuildsTheInputView() {
        Context app = RuntimeEnvironment.getApplication();
        // Theme 1 is saved before start, because the theme is read when the input view is built.
        KeyboardTheme.save(app, 1);
        start(TEXT, 0);
        KeyboardController controller = LatinIME.keyboardController;
        assertEquals(KeyboardTheme.THEMES[1], controller.themeConfig.themeId);
        // With theme 1 the container's background is a ColorDrawable of service_dark_background;
        // the cast fails if another drawable is used.
        assertEquals(ContextCompat.getColor(app, R.color.service_dark_background),
                ((ColorDrawable) controller.allKeyboardContainer.getBackground()).getColor());
        View before = LatinIME.instance.inputView;
        KeyboardTheme.save(app, 2);
        // Starting the input view again with theme 2 saved builds a new inputView, and the
        // controller's theme follows.
        host.ime.onStartInputView(host.editorInfo, false);
        assertNotSame(before, LatinIME.instance.inputView);
        assertEquals(KeyboardTheme.THEMES[2], controller.themeConfig.themeId);
    }

    @Test
    public void keyPreviewAndVibrationFollowTheSettings() {
        // Both settings are written before start, because they are read when the host binds.
        prefs().edit().putBoolean("popup_on", true).putBoolean("vibrate_on", true).commit();
        start(TEXT, 0);
        assertTrue(LatinIME.keyboardController.keyboardView.keyPreviewParams.popupEnabled);
        KeyboardHost.tap('a');
        // The vibrator is the one on input.ServiceProvider's shared instance; its shadow reports
        // vibration after a single tap.
        assertTrue(Shadows.shadowOf(input.ServiceProvider.instance.vibrator).isVibrating());
    }

    @Test
    public void voicePanelDeleteButtonDeletesOneCharacter() {
        start(TEXT, 0);
        KeyboardHost.type("hi");
        View delete = LatinIME.keyboardController.speechView.findViewById(R.id.deleteButtonParent);
        long now = SystemClock.uptimeMillis();
        // A down and up 20 ms apart on the voice panel's delete removes exactly one character.
        delete.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        delete.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals("h", text());
        // The strip stays visible while the voice panel's delete is used.
        assertEquals(View.VISIBLE, LatinIME.keyboardController.suggestionStrip.getVisibility());
    }
}
