/*
 * Checks the suggestion strip above the keyboard: the Devanagari and roman words it offers for
 * typed roman letters, how a tapped word or symbol is committed with its spacing, the
 * more-suggestions, sticker and hint popups, and WordSuggester used directly. start stores the
 * layout id and whether the hint was confirmed, empties the learned words table, and only then
 * binds a KeyboardHost, so every test begins with no learned ranking. shown reads a container's
 * words in order. tapWord clicks one word by its text and then runs the main looper, so the commit
 * reaches the field before the next check.
 */
package com.android.inputmethod.latin.suggestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.inputmethod.EditorInfoCompat;

import com.android.inputmethod.latin.LatinIME;
import com.obdarel.eazytype.hindi.free.KeyboardHost;
import com.obdarel.eazytype.hindi.free.R;
import com.obdarel.eazytype.hindi.free.setup.AboutPaniniKeypadActivity;
import com.obdarel.eazytype.hindi.free.setup.AboutUsActivity;
import com.obdarel.eazytype.hindi.free.setup.MainSettingsActivity;
import com.obdarel.eazytype.hindi.free.setup.RemoveAdsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.calc.DatabaseHelper;
import app.calc.LayoutLauncher;
import app.model.Suggestion;
import app.util.WordSuggester;
import settings.Settings;

/** The suggestion strip of the keyboard bound to a text field, fed by key taps on the keyboard. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionJobsTest {
    private static final int TEXT = InputType.TYPE_CLASS_TEXT;
    private KeyboardHost host;

    private void start(int inputType, int elementId, boolean hintConfirmed) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(Settings.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putInt("current_keyboard_id", elementId).commit();
        // A false value keeps the hint popup showing on every tap until it is confirmed.
        app.getSharedPreferences("hint_tipPref", Context.MODE_PRIVATE).edit()
                .putBoolean("isAllreadyConfirmed", hintConfirmed).commit();
        // the learned words live on in the helper's static instance between tests
        DatabaseHelper.getInstance(app).getWritableDatabase().delete("words", null, null);
        host = new KeyboardHost(LatinIME.class, inputType);
    }

    private static SuggestionStripHalperView strip() {
        return LatinIME.keyboardController.suggestionStrip;
    }

    /** The words of the strip's (or the popup's) items, in order. */
    private static List<String> shown(ViewGroup items) {
        List<String> words = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            // Each item holds its word in the suggestion_text child; an item without that child
            // would fail here with a null reference.
            words.add(((TextView) items.getChildAt(i).findViewById(R.id.suggestion_text)).getText().toString());
        }
        return words;
    }

    private static void tapWord(ViewGroup items, String word) {
        int at = shown(items).indexOf(word);
        // The failure message lists the words shown, so a missing word reports what was there
        // instead.
        assertTrue(word + " not in " + shown(items), at >= 0);
        items.getChildAt(at).findViewById(R.id.suggestion_text).performClick();
        // Idling the main looper runs any work the click posted, so the field reflects the commit.
        ShadowLooper.idleMainLooper();
    }

    private String text() {
        return host.field.getText().toString();
    }

    @Test
    public void typedRomanWordShowsItsDevanagariFormThenTheTypedWord() {
        start(TEXT, 9, true);
        KeyboardHost.type("namaste");
        List<String> words = shown(strip().suggestionStripContainer);
        // Item 0 is the Devanagari form and item 1 the roman text as typed.
        assertEquals("नमस्ते", words.get(0));
        assertEquals("namaste", words.get(1));
        TextView first = strip().suggestionStripContainer.getChildAt(0).findViewById(R.id.suggestion_text);
        // Text with zero alpha would draw nothing, so the alpha must be above zero.
        assertTrue("words drawn transparent", Color.alpha(first.getCurrentTextColor()) > 0);
    }

    @Test
    public void tappedWordIsCommittedWithASpaceAndRanksFirstNextTime() {
        start(TEXT, 9, true);
        KeyboardHost.type("kal");
        // With no learned words, कल leads for kal.
        assertEquals("कल", shown(strip().suggestionStripContainer).get(0));
        tapWord(strip().suggestionStripContainer, "काल");
        assertEquals("काल ", text());
        KeyboardHost.type("kal");
        // Once काल has been picked it is saved and outranks कल for the same roman text.
        assertEquals("काल", shown(strip().suggestionStripContainer).get(0));
    }

    @Test
    public void aStripBuiltAgainAfterAShortListStillShowsALongOne() {
        start(TEXT, 9, true);
        ArrayList<Suggestion> words = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            Suggestion word = new Suggestion();
            word.word = "w" + i;
            words.add(word);
        }
        // A short list comes first, so the rebuilt strip must not keep the old strip's item count.
        strip().updateSuggestions(new ArrayList<>(words.subList(0, 2)), true);
        // a theme change builds the input view, and with it the strip, again
        host.ime.setInputView(host.ime.onCreateInputView());
        strip().updateSuggestions(words, true);
        // All 30 items are built; the earlier list of two sets no limit.
        assertEquals(30, strip().suggestionStripContainer.getChildCount());
    }

    @Test
    public void symbolRowFollowsTheLayout() {
        start(TEXT, 9, true);
        KeyboardHost.type("kal");
        tapWord(strip().suggestionStripContainer, "कल");
        // After a word is committed on layout 9, the strip shows symbols, starting with ।.
        assertEquals("।", shown(strip().suggestionStripContainer).get(0));
        strip().findViewById(R.id.openPaniniKeypadBtn).performClick();
        // On keypad 19 the third item is 1.
        assertEquals("1", shown(strip().suggestionStripContainer).get(2));
        LatinIME.keyboardController.loadKeyboard(0);
        // updateSuggestionStrip rebuilds the row for layout 0, now current, whose symbols start
        // with '.'.
        LatinIME.instance.inputLogic.updateSuggestionStrip();
        assertEquals(".", shown(strip().suggestionStripContainer).get(0));
    }

    @Test
    public void sentenceEndMarkReplacesTheSpaceAfterAWord() {
        start(TEXT, 9, true);
        KeyboardHost.type("namaste");
        tapWord(strip().suggestionStripContainer, "नमस्ते");
        tapWord(strip().suggestionStripContainer, "।");
        // The danda takes the place of the space added after the word and then gets a space of its
        // own.
        assertEquals("नमस्ते। ", text());

        // the voice panel's items commit through the same rule
        KeyboardHost.type("kal");
        tapWord(strip().suggestionStripContainer, "कल");
        Suggestion danda = new Suggestion();
        danda.word = "।";
        TextView item = new TextView(host.ime);
        item.setTag(danda);
        // The voice panel's listener reads the Suggestion from the view's tag, so a plain TextView
        // carrying the tag is enough.
        LatinIME.keyboardController.speechView.suggestionClickListener.onClick(item);
        // The same rule applies: the space after कल gives way to । plus a space.
        assertEquals("नमस्ते। कल। ", text());
    }

    @Test
    public void passwordFieldGetsNoSpaceAfterTheWord() {
        start(TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, 9, true);
        KeyboardHost.type("namaste");
        tapWord(strip().suggestionStripContainer, "नमस्ते");
        // In a password field the word is committed with no trailing space.
        assertEquals("नमस्ते", text());
    }

    @Test
    public void symbolsCommitWithTheSpaceRulesOfTheirKind() {
        start(TEXT, 9, true);
        KeyboardHost.type("kal");
        tapWord(strip().suggestionStripContainer, "कल");
        tapWord(strip().suggestionStripContainer, "१");
        tapWord(strip().suggestionStripContainer, ",");
        // The digit १ follows the word's space and adds none after itself; the comma goes directly
        // after it and then takes a space.
        assertEquals("कल १, ", text());
    }

    @Test
    public void morePopupCommitsLikeTheStripItsDeleteRepeatsAndItClosesOnRotation() {
        start(TEXT, 9, true);
        KeyboardHost.type("kal");
        strip().findViewById(R.id.show_suggestion_popup).performClick();
        // The popup and its container are static fields of the strip class.
        assertTrue(SuggestionStripHalperView.moreSuggestionsPopup.isShowing());
        tapWord(SuggestionStripHalperView.moreSuggestionsContainer, "काला");
        assertEquals("काला ", text());
        // A word picked in the popup commits with a space, as in the strip, and closes the popup.
        assertFalse(SuggestionStripHalperView.moreSuggestionsPopup.isShowing());

        strip().findViewById(R.id.show_suggestion_popup).performClick();
        View delete = SuggestionStripHalperView.moreSuggestionsPopup.getContentView()
                .findViewById(R.id.expendSuggestionsDeleteBtn);
        long now = SystemClock.uptimeMillis();
        delete.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // 420 ms of looper time pass between down and up, so the delete repeats: from "काला " both
        // the space and the vowel sign go, leaving काल.
        ShadowLooper.idleMainLooper(420, TimeUnit.MILLISECONDS);
        delete.dispatchTouchEvent(MotionEvent.obtain(now, now + 420, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals("काल", text());
        // A configuration change dismisses the popup.
        strip().onConfigurationChanged(new Configuration());
        assertFalse(SuggestionStripHalperView.moreSuggestionsPopup.isShowing());
    }

    @Test
    public void stripButtonsOpenTheSettingsHubAndTheCalculatorPanel() {
        start(TEXT, 9, true);
        strip().findViewById(R.id.setting_logo_Btn).performClick();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The settings button starts MainSettingsActivity, whose intent the shadow application
        // records.
        assertEquals(MainSettingsActivity.class.getName(), started.getComponent().getClassName());
        strip().findViewById(R.id.calculatorBtn).performClick();
        assertTrue(LayoutLauncher.popup.isShowing());
        strip().onConfigurationChanged(new Configuration());
        // A configuration change closes the calculator popup as well.
        assertFalse(LayoutLauncher.popup.isShowing());
    }

    @Test
    public void textStickerIsOfferedOnlyToImageEditorsAndRendersTheFieldText() {
        start(TEXT, 9, true);
        KeyboardHost.type("kal");
        tapWord(strip().suggestionStripContainer, "कल");
        // The button stays hidden while the editor declares no image types.
        assertEquals(View.GONE, strip().textStickerButton.getVisibility());
        EditorInfoCompat.setContentMimeTypes(host.editorInfo, new String[]{"image/png"});
        // After png is declared in the EditorInfo, the next tap on the strip updates the sticker
        // button's visibility.
        tapWord(strip().suggestionStripContainer, "१");
        assertEquals(View.VISIBLE, strip().textStickerButton.getVisibility());
        strip().textStickerButton.performClick();
        assertTrue(SuggestionStripHalperView.stickerPopup.isShowing());
        // The sticker is rendered to a temp file, which must not be empty.
        assertTrue(SuggestionStripHalperView.tempFile.length() > 0);
        SuggestionStripHalperView.stickerPopup.getContentView().findViewById(R.id.sendStickerToWhatsapp).performClick();
        Intent share = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Sending wraps the share in a chooser and closes the popup.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertFalse(SuggestionStripHalperView.stickerPopup.isShowing());
    }

    @Test
    public void hintShowsOnEveryTapUntilItsButtonIsTapped() {
        start(TEXT, 9, false);
        KeyboardHost.type("kal");
        tapWord(strip().suggestionStripContainer, "कल");
        assertTrue(SuggestionStripHalperView.hintPopup.isShowing());
        SuggestionStripHalperView.hintPopup.getContentView().findViewById(R.id.confirm_hint_button).performClick();
        assertFalse(SuggestionStripHalperView.hintPopup.isShowing());
        // Once the hint is confirmed, later taps no longer show it.
        tapWord(strip().suggestionStripContainer, "।");
        assertFalse(SuggestionStripHalperView.hintPopup.isShowing());
    }

    @Test
    public void wordsMissingFromTheDataAreTransliteratedLetterByLetter() {
        start(TEXT, 9, true);
        ArrayList list = WordSuggester.getSuggestions(host.ime, "tamatar");
        // tamatar is not in the data, so each roman syllable maps to one letter, giving तमतर with
        // no vowel sign for the short a.
        assertEquals("तमतर", ((Suggestion) list.get(0)).word);
        assertEquals("सोना", ((Suggestion) WordSuggester.getSuggestions(host.ime, "sona").get(0)).word);
        // For NAmaste, item 1 is the typed text in capitals, NAMASTE, not the mixed case as typed.
        assertEquals("NAMASTE", ((Suggestion) WordSuggester.getSuggestions(host.ime, "NAmaste").get(1)).word);
        // the key of "ka" is "k", which starts every k-word: the common-word lookup comes first
        assertEquals("का", ((Suggestion) WordSuggester.getSuggestions(host.ime, "ka").get(0)).word);
    }

    @Test
    public void cartIconsOfTheAboutScreensOpenTheRemoveAdsScreen() {
        // Each About screen is built through its full lifecycle, and its cart icon must start
        // RemoveAdsActivity.
        for (Class<? extends Activity> about : Arrays.asList(AboutPaniniKeypadActivity.class, AboutUsActivity.class)) {
            Activity screen = Robolectric.buildActivity(about).setup().get();
            screen.findViewById(R.id.shoping_cart).performClick();
            Intent started = Shadows.shadowOf(screen).getNextStartedActivity();
            assertEquals(RemoveAdsActivity.class.getName(), started.getComponent().getClassName());
        }
    }
}
