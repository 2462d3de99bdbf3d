/*
 * Replays the steps Android takes when a text field gains focus with a keyboard active. Those
 * steps are: reset leftover static state, set up a plain activity holding one EditText, create the
 * service, start its input on the field's InputConnection, then create, attach and show its input
 * view. The static tap, hold and type methods drive the keyboard view held in
 * LatinIME.keyboardController with synthetic touches at key centres. They therefore only work once
 * a host has been built. frontActivity follows the last activity that a given activity started.
 */
package com.obdarel.eazytype.hindi.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.inputmethodservice.InputMethodService;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import androidx.core.content.FileProvider;
import app.calc.LayoutLauncher;
import app.keyboard.view.Key;
import app.keyboard.view.KeyboardController;
import com.android.inputmethod.keyboard.MainKeyboardView;
import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.suggestions.SuggestionStripHalperView;
import java.time.Duration;
import java.util.HashMap;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The host's part: Android binding the keyboard service to a text field and showing its input view. */
public class KeyboardHost {
    public final Activity activity;
    public final EditText field;
    public final InputMethodService ime;
    /**
     * Filled by the field's onCreateInputConnection and then handed to the service, so it carries
     * the field's input type.
     */
    public final EditorInfo editorInfo = new EditorInfo();
    public View inputView;

    public KeyboardHost(Class<? extends InputMethodService> service) {
        this(service, InputType.TYPE_CLASS_TEXT);
    }

    public KeyboardHost(Class<? extends InputMethodService> service, int inputType) {
        // Must come before any view or service is built; otherwise popups and caches from an
        // earlier test would attach to this test's windows.
        freshProcess();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        field = new EditText(activity);
        field.setInputType(inputType);
        activity.setContentView(field);
        // Focus is requested before the connection is made, as it would be when a real field
        // receives input.
        field.requestFocus();
        ime = Robolectric.setupService(service);
        InputConnection connection = field.onCreateInputConnection(editorInfo);
        // doStartInput is not public, so it is reached by reflection; false marks this as a first
        // start, not a restart.
        ReflectionHelpers.callInstanceMethod(InputMethodService.class, ime, "doStartInput",
                ClassParameter.from(InputConnection.class, connection),
                ClassParameter.from(EditorInfo.class, editorInfo),
                ClassParameter.from(boolean.class, false));
        inputView = ime.onCreateInputView();
        ime.setInputView(inputView);
        // false again means a fresh start of the input view, not a restart.
        ime.onStartInputView(editorInfo, false);
        // The system gives the keyboard's window its token and shows it.
        ReflectionHelpers.callInstanceMethod(ime.getWindow(), "setToken", ClassParameter.from(IBinder.class, new Binder()));
        ime.showWindow(true);
        // Runs everything posted during startup, so callers find the input view fully built.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the centre of the current keyboard's key with this code (a letter in either case). */
    public static void tap(int code) {
        hold(code, 0);
    }

    /** Touches that key and lifts the finger after the given milliseconds. */
    public static void hold(int code, long millis) {
        MainKeyboardView view = LatinIME.keyboardController.keyboardView;
        // The code is first looked up as given, then upper-cased, so tap('a') finds a key with
        // code 'A' when the layout only has capitals.
        Key key = view.getKeyboard().getKeyByCode(code);
        if (key == null) key = view.getKeyboard().getKeyByCode(Character.toUpperCase(code));
        if (key == null) throw new AssertionError("no key " + code + " on layout "
                + LatinIME.keyboardController.getCurrentKeyboard().id.elementId);
        // Touch coordinates are view-relative: padding plus key offset plus half the key size. For
        // example, padding 0, x 100 and width 60 give 130.
        int x = view.getPaddingLeft() + key.x + key.width / 2;
        int y = view.getPaddingTop() + key.top + key.height / 2;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the clock while the finger is down lets long-press timers fire before the UP
        // event. A value of 0 skips this and gives a plain tap.
        if (millis > 0) Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // The UP event's time is now + millis, so the view sees the press as lasting that long.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + millis, MotionEvent.ACTION_UP, x, y, 0));
        // Flushes work that the key release posted, such as committing text, so the result is
        // visible as soon as this method returns.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(String text) {
        // Each char is tapped as its own key code, so every character must be on the current
        // layout, or hold throws AssertionError.
        for (char c : text.toCharArray()) tap(c);
    }

    /**
     * Robolectric keeps static fields from one test to the next, where a device would start a new
     * process: drops the popups of earlier tests' windows and FileProvider's cached paths.
     */
    static void freshProcess() {
        ReflectionHelpers.setStaticField(KeyboardController.class, "popupWindow", null);
        ReflectionHelpers.setStaticField(SuggestionStripHalperView.class, "stickerPopup", null);
        ReflectionHelpers.setStaticField(SuggestionStripHalperView.class, "moreSuggestionsPopup", null);
        ReflectionHelpers.setStaticField(SuggestionStripHalperView.class, "hintPopup", null);
        ReflectionHelpers.setStaticField(LayoutLauncher.class, "popup", null);
        // Replaced with a new empty map rather than left as it was, so no path cached for an
        // earlier test is found.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    /** The activity that the given one started last, built as Android would, or the given one. */
    public static Activity frontActivity(Activity activity) {
        // peek does not consume the intent, so a later getNextStartedActivity call still sees it.
        Intent next = Shadows.shadowOf(activity).peekNextStartedActivity();
        // Implicit intents without a component, such as choosers, leave the given activity in
        // front.
        if (next == null || next.getComponent() == null) return activity;
        try {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // The started intent is passed through, so its extras reach the new activity's
            // onCreate.
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
            return activity;
        }
    }
}
