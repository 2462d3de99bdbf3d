/*
 * Exercises the keyboard's voice panel against a real text field held by KeyboardHost, with
 * Robolectric's ShadowSpeechRecognizer and ShadowTextToSpeech in place of the platform engines.
 * openPanel first prepares the environment (an optional recognition service and the RECORD_AUDIO
 * grant), then binds the keyboard and taps the suggestion strip's voice button, so the panel opens
 * with that environment already in place. Each test then presses panel buttons, feeds recognizer
 * callbacks through the shadow and idles the main looper so posted work runs. It checks the field
 * text, engine().listening and what TTS last spoke. VoiceController.instance and
 * SpeachView.suggestionPopup are statics that live across tests, so setUp clears them.
 */
package com.obdarel.eazytype.hindi.free.stt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

import com.android.inputmethod.latin.LatinIME;
import com.obdarel.eazytype.hindi.free.KeyboardHost;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.alvaren.VoiceController;
import speech.SpeechRecognizerController;

/** Voice typing on the keyboard bound to a text field, with Android's recognizer and TTS shadowed. */
@RunWith(RobolectricTestRunner.class)
public class SpeechJobsTest {
    private Application app;
    /**
     * Owns the IME and the bound field; each openPanel call replaces it.
     */
    private KeyboardHost host;
    /**
     * The speechView read after the voice button click; every test works through it.
     */
    private SpeachView panel;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The engine and the popup are process-wide; each test starts them afresh.
        VoiceController.instance = null;
        SpeachView.suggestionPopup = null;
    }

    /** Binds the keyboard to a field and opens the voice panel with the strip's voice button. */
    private void openPanel(int inputType, boolean recognizerInstalled, boolean micAllowed) {
        // A resolvable RecognitionService is what gives the engine a recognizer; without it
        // engine().recognizer stays null, as withoutRecognizerTheMicSpeaksNotAvailable checks.
        if (recognizerInstalled) {
            ResolveInfo info = new ResolveInfo();
            info.serviceInfo = new ServiceInfo();
            info.serviceInfo.packageName = "com.example.recognizer";
            info.serviceInfo.name = "Recognizer";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), info);
        }
        // Set before the keyboard binds, so the grant or denial is in place when the panel first
        // shows; with it denied the mic is hidden and the allow button shown.
        if (micAllowed) {
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        }
        // inputType becomes the field's editor type; the promo test passes 64.
        host = new KeyboardHost(LatinIME.class, inputType);
        LatinIME.keyboardController.suggestionStrip.speechToTextButton.performClick();
        // Lets the click's posted work run before speechView is read.
        idle();
        panel = LatinIME.keyboardController.speechView;
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    private void openPanel() {
        openPanel(InputType.TYPE_CLASS_TEXT, true, true);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String field() {
        return host.field.getText().toString();
    }

    /**
     * Reaches the recognizer controller through the VoiceController singleton; this throws if the
     * singleton is unset or holds another kind of target.
     */
    private SpeechRecognizerController engine() {
        return (SpeechRecognizerController) VoiceController.instance.target;
    }

    private static ShadowSpeechRecognizer recognizer() {
        // Follows whichever SpeechRecognizer was created last, so it still points at the engine's
        // current recognizer if a new one is made.
        return shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    }

    private static Bundle heard(String... texts) {
        // Packs candidates as the platform delivers them, a string list under RESULTS_RECOGNITION;
        // with no arguments the list is empty.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(texts)));
        return bundle;
    }

    private static String lastSpoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    @Test
    public void micTypesTheHindiResultIntoTheField() {
        openPanel();
        assertEquals(View.VISIBLE, panel.micIconContainer.getVisibility());
        panel.micImageButton.performClick();
        idle();
        assertTrue(engine().listening);
        assertEquals(panel.listeningMessage, panel.tapToSpeakText.getText().toString());
        Intent asked = recognizer().getLastRecognizerIntent();
        // Until the toggle is used, the recognizer is asked for Hindi ("hi").
        assertEquals("hi", asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        recognizer().triggerOnReadyForSpeech(new Bundle());
        // A final result ends listening and the heard text is typed into the field as it is.
        recognizer().triggerOnResults(heard("नमस्ते दुनिया"));
        idle();

        assertEquals("नमस्ते दुनिया", field());
        assertFalse(engine().listening);
        assertEquals(panel.statusMessage, panel.tapToSpeakText.getText().toString());
    }

    @Test
    public void emptyResultTypesNothingAndSpeaksTheRetryMessage() {
        openPanel();
        panel.micImageButton.performClick();
        // An empty candidate list types nothing, and TTS speaks emptyResultText instead.
        recognizer().triggerOnResults(heard());
        idle();
        assertEquals("", field());
        assertEquals(panel.emptyResultText, lastSpoken());
    }

    @Test
    public void silenceStopDeliversThePartialResult() throws InterruptedException {
        openPanel();
        panel.micImageButton.performClick();
        recognizer().triggerOnPartialResults(heard("मेरा नाम"));
        idle();
        assertEquals("", field());
        // The partial result armed the silence timer; its DelayedStopTask posts case 18.
        long end = System.currentTimeMillis() + SpeechRecognizerController.STOP_AFTER_SILENCE_MILLIS + 3000;
        while (field().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            idle();
        }
        assertEquals("मेरा नाम", field());
        assertFalse(engine().listening);
    }

    @Test
    public void errorDeliversWhatWasHeardAndALateResultIsIgnored() {
        openPanel();
        panel.micImageButton.performClick();
        recognizer().triggerOnPartialResults(heard("आज"));
        // An error delivers the last partial text heard, and the result that arrives after it is
        // dropped, so the field holds "आज" and not "कल".
        recognizer().triggerOnError(SpeechRecognizer.ERROR_NETWORK);
        recognizer().triggerOnResults(heard("कल"));
        idle();
        assertEquals("आज", field());
    }

    @Test
    public void cancelReturnsToTheStoredLayout() {
        openPanel();
        // The stored layout id is set to 0 before cancel, and cancel is expected to bring back
        // that keyboard with the key view shown again.
        app.getSharedPreferences("com.obdarel.eazytype.hindi_preferences", 0).edit().putInt("current_keyboard_id", 0).commit();
        panel.cancelSpeechButton.performClick();
        idle();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, LatinIME.keyboardController.keyboardView.getVisibility());
        assertEquals(0, LatinIME.keyboardController.getCurrentKeyboard().id.elementId);
    }

    @Test
    public void toggleSwitchesLabelAndTheMicListensInTheLabelsLanguage() {
        openPanel();
        // One tap sets the label to English; the next listen then asks for "en", and TTS is set to
        // en-IN.
        panel.languageToggleButton.performClick();
        assertEquals("English", panel.languageToggleButton.getText().toString());
        panel.micImageButton.performClick();
        assertEquals("en", recognizer().getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals(new Locale("en", "IN"), shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getCurrentLanguage());
    }

    @Test
    public void secondStartWithinTheThrottleTimeDoesNotListen() {
        openPanel();
        panel.micImageButton.performClick();
        // The result ends the first listen; the tap right after falls inside the throttle time, so
        // listening stays off and assertSame proves no new intent reached the recognizer.
        recognizer().triggerOnResults(heard("एक"));
        Intent first = recognizer().getLastRecognizerIntent();
        panel.micImageButton.performClick();
        assertFalse(engine().listening);
        assertSame(first, recognizer().getLastRecognizerIntent());
    }

    @Test
    public void spaceEnterAndHeldDeleteEditTheField() {
        openPanel();
        panel.micImageButton.performClick();
        recognizer().triggerOnResults(heard("राम"));
        panel.spacebarButton.performClick();
        panel.enterButton.performClick();
        // Space and Enter append after the typed result: "राम" + " " + "\n".
        assertEquals("राम \n", field());
        long now = SystemClock.uptimeMillis();
        // Pressing down deletes one character at once, the "\n".
        panel.deleteButtonParent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("राम ", field());
        // Held: the first repeat comes after the initial delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(420));
        // The 420 ms hold lets one repeat remove the space, and ACTION_UP stops further repeats,
        // leaving "राम".
        panel.deleteButtonParent.dispatchTouchEvent(MotionEvent.obtain(now, now + 420, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("राम", field());
    }

    @Test
    public void withoutRecognizerTheMicSpeaksNotAvailable() {
        openPanel(InputType.TYPE_CLASS_TEXT, false, true);
        assertNull(engine().recognizer);
        panel.micImageButton.performClick();
        idle();
        // Only the prefix of the spoken message is checked.
        assertTrue(lastSpoken().startsWith("speechRecognitionNotAvailable"));
        assertEquals(panel.statusMessage, panel.tapToSpeakText.getText().toString());
    }

    @Test
    public void withoutMicPermissionTheAllowButtonOpensSpeechSettings() {
        openPanel(InputType.TYPE_CLASS_TEXT, true, false);
        assertEquals(View.GONE, panel.micIconContainer.getVisibility());
        assertEquals(View.VISIBLE, panel.voiceToTextButton.getVisibility());
        panel.voiceToTextButton.performClick();
        // The panel starts the activity through the application context, so the intent is read
        // from the application's shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(com.obdarel.eazytype.hindi.free.setup.SpeechToTextActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("start_from_speech_view", false));
    }

    @Test
    public void promoIconTypesThePromoIntoAType64Field() {
        openPanel(64, true, true);
        // Tapping the target-app icon types promo text that includes this app's package as an id=
        // value; only input type 64 is covered here.
        panel.targetAppIcon.performClick();
        assertTrue(field().contains("id=com.obdarel.eazytype.hindi.free"));
    }
}
