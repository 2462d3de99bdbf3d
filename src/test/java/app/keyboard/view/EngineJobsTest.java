/*
 * Tests the key engine, mostly without a running service. KeyboardBuilder turns the layout at an
 * element id into a Keyboard, and the tests check key positions, labels and popup keys, lookups by
 * code, touches on a MainKeyboardView and the pixels it draws. build pairs each layout from
 * builder.params with a KeyboardId of the same id. touch adds the view padding, so key coordinates
 * can be passed directly. recorder writes every listener callback to calls as a short string, so a
 * test compares the order of press, code or text, and release with one list, and must clear it
 * between checks. One test binds a KeyboardHost to check that keys type into a real field.
 */
package app.keyboard.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.android.inputmethod.keyboard.MainKeyboardView;
import com.android.inputmethod.latin.LatinIME;
import com.obdarel.eazytype.hindi.free.KeyboardHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import layout.PopupKeySpec;

/** The key engine: layouts built into keyboards, keys drawn, touches turned into key input. */
@RunWith(RobolectricTestRunner.class)
public class EngineJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One builder per test instance; its params hold the layouts, looked up by element id.
     */
    private final KeyboardBuilder builder = new KeyboardBuilder(context);
    /**
     * Filled by recorder in callback order and cleared after each sequence is checked.
     */
    private final List<String> calls = new ArrayList<>();

    private Keyboard build(int elementId) {
        // The same id chooses the layout and is stored on the keyboard, so the two must agree, as
        // everyElementBuildsItsLayout checks.
        return builder.build(builder.params.layouts.get(elementId), new KeyboardId(elementId, builder.params));
    }

    private static Key key(Keyboard keyboard, int code) {
        Key key = keyboard.getKeyByCode(code);
        // The message names the code that was sought, so a missing key is easy to identify.
        assertNotNull("no key with code " + code, key);
        return key;
    }

    private static List<String> labels(PopupKeySpec[] specs) {
        List<String> labels = new ArrayList<>();
        for (PopupKeySpec spec : specs) {
            labels.add(spec.label);
        }
        return labels;
    }

    private static void touch(View view, int action, float x, float y) {
        // Key coordinates are relative to the keyboard, and the view's padding is added so the
        // point lands on the same key. Event times of zero are enough for these handlers.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x + view.getPaddingLeft(), y + view.getPaddingTop(), 0);
        view.onTouchEvent(event);
        // MotionEvents come from a pool, so each is recycled once it has been handled.
        event.recycle();
    }

    private static void tap(View view, Key key) {
        // Aims at the key's centre, away from the gaps where the nearest-key rule would decide.
        float x = key.x + key.width / 2f;
        float y = key.top + key.height / 2f;
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Records each callback as text. Text input records the output string instead of a code, and
     * code 113 is 'q'.
     */
    private final KeyboardActionListener recorder = new KeyboardActionListener() {
        public void onCancelInput() {
            calls.add("cancel");
        }

        public void onCodeInput(int code, int x, boolean repeat) {
            calls.add("code " + code);
        }

        public void onPressKey(int code, int repeatCount, int pointerCount, boolean single) {
            calls.add("press " + code);
        }

        public void onReleaseKey(int code, boolean sliding) {
            calls.add("release " + code);
        }

        public void onTextInput(String text) {
            calls.add("text " + text);
        }

        public void onFinishingInput() {
            calls.add("finish");
        }
    };

    // Every element id builds from its layout, with its typing keys inside the keyboard.
    @Test
    public void everyElementBuildsItsLayout() {
        // For each listed id, enter and delete must exist and every key must lie within the
        // keyboard's width and height.
        for (int id : new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 12, 13, 14, 15, 16, 17, 18, 19}) {
            Keyboard keyboard = build(id);
            assertEquals(id, keyboard.id.elementId);
            key(keyboard, KeyboardId.CODE_ENTER);
            key(keyboard, KeyboardId.CODE_DELETE);
            for (Object item : keyboard.keys) {
                Key key = (Key) item;
                assertTrue(id + ": " + key, key.x >= 0 && key.x + key.width <= keyboard.width);
                assertTrue(id + ": " + key, key.top >= 0 && key.top + key.height <= keyboard.height);
            }
        }
        // Building the same id twice returns the same object, so keyboards are cached by id.
        assertSame(build(0), build(0));
    }

    @Test
    public void letterRowsShiftStatesAndPopupMerging() {
        Keyboard letters = build(0);
        Key previous = null;
        // The top row in order: every key shares the row's top and lies right of the key before
        // it.
        for (char c : "qwertyuiop".toCharArray()) {
            Key key = key(letters, c);
            assertEquals(String.valueOf(c), key.label);
            if (previous != null) {
                assertEquals(previous.top, key.top);
                assertTrue(key.x > previous.x);
            }
            previous = key;
        }
        Keyboard shifted = build(1);
        assertEquals("Q", key(shifted, 'Q').label);
        // The shifted keyboard has only the capital codes, so layout 1 replaces layout 0 rather
        // than adding to it.
        assertNull(shifted.getKeyByCode('q'));
        assertEquals("K", key(build(13), 'K').label);
        // The key's additional popup ("3") takes the place of ADDITIONAL_MARKER.
        assertEquals(Arrays.asList("è", "é", "ê", "ë", "3", "ē"), labels(key(letters, 'e').popupKeys));
        // Popup keys follow the shift state: the first popup of E is È.
        assertEquals("È", key(shifted, 'E').popupKeys[0].label);
        // Without a marker the additional popups go in front; markers set the popup layout.
        assertEquals(Arrays.asList("1"), labels(key(letters, 'q').popupKeys));
        Key a = key(letters, 'a');
        // The exact flag bits set by the markers are compared, so a marker added to this key's
        // layout changes the expected value.
        assertEquals(4 | 256, a.popupKeysFlags);
        assertEquals(6, a.popupKeys.length);
        assertEquals(",", key(letters, '.').popupKeys[0].label);
    }

    @Test
    public void textHintAndFunctionalKeys() {
        // Both the key and its popup carry CODE_OUTPUT_TEXT; they differ only in the string each
        // types.
        Key com = key(build(11), KeyboardId.CODE_OUTPUT_TEXT);
        assertEquals(".com", com.getOutputText());
        assertEquals(".in", com.popupKeys[0].outputText);
        assertEquals(KeyboardId.CODE_OUTPUT_TEXT, com.popupKeys[0].code);
        Keyboard hindi = build(9);
        Key k = key(hindi, 'k');
        assertEquals("क", k.hintLabel);
        // hasHint is true once a hint label is set; here the Latin key k carries क.
        assertTrue(k.hasHint());
        assertEquals("?123", key(hindi, KeyboardId.CODE_SWITCH_ALPHA_SYMBOL).label);
        key(hindi, KeyboardId.CODE_PANINI);
        key(hindi, KeyboardId.CODE_LANGUAGE_SWITCH);
        // Space has no label on this layout and a background type of its own.
        assertNull(key(hindi, KeyboardId.CODE_SPACE).label);
        assertEquals(6, key(hindi, KeyboardId.CODE_SPACE).backgroundType);
        Keyboard panini = build(19);
        // Keypad 19 uses Devanagari characters directly as key codes, for consonants and for vowel
        // signs.
        key(panini, 'क');
        key(panini, 'ा');
        Keyboard more = build(18);
        key(more, '|');
        key(more, '\\');
        assertEquals(",", key(build(17), ',').label);
        // Layouts 17 and 7 both have a key with code ',' but different labels, so a label does not
        // follow from its code.
        assertEquals("pause", key(build(7), ',').label);
    }

    // getKeyByCode finds a key, misses an absent code, never looks up -15.
    @Test
    public void getKeyByCodeHitsAndMisses() {
        Keyboard keyboard = build(0);
        assertEquals('a', key(keyboard, 'a').code);
        // Repeated lookups return the same Key instance.
        assertSame(keyboard.getKeyByCode('a'), keyboard.getKeyByCode('a'));
        assertNull(keyboard.getKeyByCode('A'));
        // A second miss returns null again.
        assertNull(keyboard.getKeyByCode('A'));
        assertNull(keyboard.getKeyByCode(KeyboardId.CODE_UNSPECIFIED));
    }

    // A touch reports press, code (or text for -4) and release to the listener.
    @Test
    public void touchReportsTheNearestKey() {
        // A view built with no attributes; the keyboard is set on it directly, with no service
        // behind it.
        MainKeyboardView view = new MainKeyboardView(context, null);
        Keyboard email = build(11);
        view.setKeyboard(email);
        view.setKeyboardActionListener(recorder);
        tap(view, key(email, 'q'));
        // A tap reports press, code and release in that order; 113 is the code of 'q'.
        assertEquals(Arrays.asList("press 113", "code 113", "release 113"), calls);
        calls.clear();
        tap(view, key(email, KeyboardId.CODE_OUTPUT_TEXT));
        // -4 is CODE_OUTPUT_TEXT: onTextInput takes the place of onCodeInput and carries .com.
        assertEquals(Arrays.asList("press -4", "text .com", "release -4"), calls);
        calls.clear();
        // In the gap just right of "w", "w" is nearer than "e"; below the keyboard, the bottom row.
        Key w = key(email, 'w');
        touch(view, MotionEvent.ACTION_DOWN, w.x + w.width + 1, w.top + 2);
        // Cancel ends the touch with a release and no code, so nothing is typed.
        touch(view, MotionEvent.ACTION_CANCEL, 0, 0);
        assertEquals(Arrays.asList("press 119", "release 119"), calls);
        calls.clear();
        Key space = key(email, KeyboardId.CODE_SPACE);
        // A point 40 pixels below the keyboard's height is outside every key, yet the press goes
        // to space in the bottom row; 32 is the space code.
        touch(view, MotionEvent.ACTION_DOWN, space.x + 5, email.height + 40);
        assertEquals(Arrays.asList("press 32"), calls);
        // The up event closes the open press so that the next tap starts fresh; its callbacks are
        // cleared unchecked.
        touch(view, MotionEvent.ACTION_UP, 0, 0);
        calls.clear();
        // A disabled key reports nothing.
        w.enabled = false;
        tap(view, w);
        w.enabled = true;
        assertTrue(calls.isEmpty());
    }

    // As the service joins it, the keyboard view types into the bound field; the shortcut
    // key stays disabled while there is no voice input method.
    @Test
    public void tapTypesIntoTheFieldThroughTheService() {
        // Binding a host creates the service and its controller, which is then read from the
        // static LatinIME.keyboardController.
        KeyboardHost host = new KeyboardHost(LatinIME.class);
        KeyboardController controller = LatinIME.keyboardController;
        controller.loadKeyboard(0);
        MainKeyboardView view = controller.keyboardView;
        Keyboard keyboard = view.getKeyboard();
        assertEquals(0, keyboard.id.elementId);
        // The view holds the keyboard's own space key object.
        assertSame(keyboard.getKeyByCode(KeyboardId.CODE_SPACE), view.spaceKey);
        Key shortcut = key(keyboard, KeyboardId.CODE_SHORTCUT);
        assertFalse(shortcut.enabled);
        // Tapping the disabled shortcut types nothing, so the field ends up holding only q.
        tap(view, shortcut);
        tap(view, key(keyboard, 'q'));
        assertEquals("q", host.field.getText().toString());
    }

    // Drawing: key backgrounds follow StateSet (pressed keys change colour), disabled keys
    // are greyed, and text sizes follow the label flags.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawsKeysByState() {
        MainKeyboardView view = new MainKeyboardView(context, null);
        Keyboard keyboard = build(0);
        view.setKeyboard(keyboard);
        // The width is fixed to the keyboard and the height left free, so the view measures itself
        // to the keyboard's height.
        view.measure(View.MeasureSpec.makeMeasureSpec(keyboard.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(keyboard.height, view.getMeasuredHeight());
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Key q = key(keyboard, 'q');
        int x = q.x + q.width / 2;
        // Samples a point low in the key, at nine tenths of its height.
        int y = q.top + q.height * 9 / 10;
        int normal = pixel(view, x, y);
        assertEquals(context.getColor(com.obdarel.eazytype.hindi.free.R.color.engine_key_normal), normal);
        // pressed is set on the key directly; pixel redraws the whole view, so the next sample
        // reflects it.
        q.pressed = true;
        assertEquals(context.getColor(com.obdarel.eazytype.hindi.free.R.color.engine_key_pressed), pixel(view, x, y));
        q.pressed = false;
        q.enabled = false;
        // Disabled only has to differ from the normal colour; no exact colour is required.
        assertNotEquals(normal, pixel(view, x, y));
        q.enabled = true;
        // Sizes derived from the key height: a letter key draws at letterSize and the ?123 key at
        // labelSize.
        layout.KeyDrawParams params = new layout.KeyDrawParams(q.height, 0, 0);
        assertEquals(params.letterSize, q.getTextSize(params));
        assertEquals(params.labelSize, key(keyboard, KeyboardId.CODE_SWITCH_ALPHA_SYMBOL).getTextSize(params));
    }

    private static int pixel(View view, int x, int y) {
        // A new bitmap the size of the laid-out view for every sample; without the earlier layout
        // call, width and height would be zero and createBitmap would throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }
}
