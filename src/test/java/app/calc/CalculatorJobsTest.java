/*
 * Drives the calculator and unit-converter popups with clicks under Robolectric, starting from the
 * calculator button of the keyboard view that a fresh KeyboardHost builds before each test. open
 * presses that button and then a menu button. Menu and back clicks swap the popup's content, so
 * each later step reads LayoutLauncher.popup again through panel() instead of keeping an old view.
 * press clicks ids in the order given, text reads an EditText, and choose picks a unit by touching
 * an overlay and clicking a row of LayoutLauncher.options. The last test leaves the panels and
 * checks the word store that DatabaseHelper returns.
 */
package app.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.android.inputmethod.latin.LatinIME;
import com.obdarel.eazytype.hindi.free.KeyboardHost;
import com.obdarel.eazytype.hindi.free.R;
import com.obdarel.eazytype.hindi.free.clc.History;
import com.obdarel.eazytype.hindi.free.clc.ScientificCal;
import com.obdarel.eazytype.hindi.free.clc.StandardCal;
import com.obdarel.eazytype.hindi.free.clc.UnitCoverter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.model.Suggestion;

/** The calculator and converter panels, opened from the strip of the keyboard bound to a field. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorJobsTest {
    /**
     * Rebuilt before each test; open reaches the calculator button through its inputView.
     */
    private KeyboardHost host;

    @Before
    public void bindKeyboard() {
        // A new process: no popup of an earlier test's keyboard is left.
        host = new KeyboardHost(LatinIME.class);
    }

    /**
     * Whatever view the shared popup shows at this moment. The menu, the converter list and each
     * converter replace one another as content, so this must be called again after each navigation
     * click.
     */
    private static View panel() {
        return LayoutLauncher.popup.getContentView();
    }

    /**
     * Clicks each id in order, so a list of keys reads like typed input; an id absent from screen
     * makes findViewById return null and the click throws, failing the test.
     */
    private static void press(View screen, int... keys) {
        for (int key : keys) {
            screen.findViewById(key).performClick();
        }
    }

    private static String text(View screen, int field) {
        return ((EditText) screen.findViewById(field)).getText().toString();
    }

    /** The strip's calculator button, then a button of the calculator menu. */
    private View open(int menuButton) {
        host.inputView.findViewById(R.id.calculatorBtn).performClick();
        // The menu must be showing before its buttons can be found in panel().
        assertTrue(LayoutLauncher.popup.isShowing());
        press(panel(), menuButton);
        // The view the menu button put in the popup, which the calculator tests cast to
        // StandardCal or ScientificCal.
        return panel();
    }

    /** Touches a unit overlay and picks the unit at position in the chooser. */
    private static void choose(View screen, int overlay, int position) {
        // A down event at (1, 1) on the overlay brings up the unit list in LayoutLauncher.options.
        // The item click then selects by zero-based position, so the positions used in the tests
        // depend on the order of each unit list.
        screen.findViewById(overlay).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ((ListView) LayoutLauncher.options.getContentView()).performItemClick(null, position, position);
    }

    @Test
    public void standardCalculatorEvaluatesAndListsHistory() {
        StandardCal cal = (StandardCal) open(R.id.stdCalBtn);
        // 2+3*4 gives 14.0 and not 20.0, so multiplication binds before addition; results are
        // shown as doubles.
        press(cal, R.id.clear, R.id.num2, R.id.plus, R.id.num3, R.id.multiply, R.id.num4, R.id.equal);
        assertEquals("14.0", text(cal, R.id.editText2));

        press(cal, R.id.history);
        assertTrue(cal.popup.isShowing());
        History history = (History) cal.popup.getContentView();
        // Each row is the expression as typed, then " = " and the result.
        assertEquals("2+3*4 = 14.0", history.lv.getAdapter().getItem(0));
        press(history, R.id.clearHistory);
        // After clearing, the adapter holds one placeholder row rather than none.
        assertEquals("There is  no history yet", history.lv.getAdapter().getItem(0));
        press(history, R.id.closePopup);
        assertFalse(cal.popup.isShowing());
    }

    @Test
    public void standardKeysFollowTheirRules() {
        StandardCal cal = (StandardCal) open(R.id.stdCalBtn);
        // sqrt wraps the number already typed, so the field shows sqrt(9) before anything is
        // evaluated.
        press(cal, R.id.clear, R.id.num9, R.id.sqrt);
        assertEquals("sqrt(9)", text(cal, R.id.editText2));
        press(cal, R.id.equal);
        assertEquals("3.0", text(cal, R.id.editText2));

        // A closing bracket follows the number it closes.
        press(cal, R.id.clear, R.id.openBracket, R.id.num2, R.id.plus, R.id.num3, R.id.closeBracket,
                R.id.multiply, R.id.num4, R.id.equal);
        // (2+3)*4 is 20.0, where the same keys without brackets gave 14.0.
        assertEquals("20.0", text(cal, R.id.editText2));

        // Backspace takes a bracket group at once.
        press(cal, R.id.clear, R.id.num9, R.id.square, R.id.backSpace);
        assertEquals("(9)", text(cal, R.id.editText2));

        press(cal, R.id.clear, R.id.num2, R.id.plus, R.id.closeBracket, R.id.equal);
        // A closing bracket with no opening one fails to evaluate, and the field shows the error
        // text instead of a number.
        assertEquals("Invalid Expression", text(cal, R.id.editText2));
        press(cal, R.id.history);
        // Only two rows are listed, for sqrt(9) and the bracketed sum: the backspaced entry never
        // reached equal, and the failed expression adds no row.
        assertEquals(2, ((History) cal.popup.getContentView()).lv.getAdapter().getCount());
    }

    @Test
    public void scientificFunctionsFollowModeAndToggle() {
        ScientificCal cal = (ScientificCal) open(R.id.scientificCalculatorBtn);
        // 2 xpowy 10 gives 1024.0; the history writes it with ^, as checked at the end.
        press(cal, R.id.clear, R.id.num2, R.id.xpowy, R.id.num1, R.id.num0, R.id.equal);
        assertEquals("1024.0", text(cal, R.id.editText2));
        press(cal, R.id.clear, R.id.num3, R.id.num0, R.id.sin, R.id.equal);
        // sin 30 is 0.5, so the calculator starts in degrees. A tolerance is used because the sine
        // comes back inexact.
        assertEquals(0.5, Double.parseDouble(text(cal, R.id.editText2)), 1e-12);
        // After toggle, sin applies its inverse: the arcsine of 1 in degrees is 90.0.
        press(cal, R.id.toggle, R.id.clear, R.id.num1, R.id.sin, R.id.equal);
        assertEquals("90.0", text(cal, R.id.editText2));
        // mode moves to radians while the toggle stays on, so the same keys give pi/2.
        press(cal, R.id.mode, R.id.clear, R.id.num1, R.id.sin, R.id.equal);
        assertEquals(Math.PI / 2, Double.parseDouble(text(cal, R.id.editText2)), 1e-12);
        press(cal, R.id.clear, R.id.num5, R.id.factorial);
        // Factorial shows its result with no equal press: 5! is 120.0.
        assertEquals("120.0", text(cal, R.id.editText2));

        press(cal, R.id.history);
        assertEquals("2^10 = 1024.0", ((History) cal.popup.getContentView()).lv.getAdapter().getItem(0));
    }

    @Test
    public void convertersConvertAndNavigateBack() {
        View length = open(R.id.unitConverterBtn);
        press(length, R.id.length);
        // The length converter replaced the list as popup content, so the old reference is stale.
        length = panel();
        // "=" on an empty field converts nothing and keeps the panel open.
        press(length, R.id.equal);
        assertEquals("", text(length, R.id.item2));
        // With the units at positions 4 and 3, 5 becomes 5000.0, a factor of 1000.
        choose(length, R.id.touchspinner1, 4);
        choose(length, R.id.touchspinner2, 3);
        press(length, R.id.num5, R.id.equal);
        assertEquals("5000.0", text(length, R.id.item2));

        press(length, R.id.backBtn);
        assertTrue(panel() instanceof UnitCoverter);
        press(panel(), R.id.area);
        View area = panel();
        // A lone dot is not a number, so equal leaves the result empty; clear then empties the
        // input before the real entry.
        press(area, R.id.dot, R.id.equal);
        assertEquals("", text(area, R.id.item2));
        press(area, R.id.clear);
        choose(area, R.id.touchspinner1, 4);
        choose(area, R.id.touchspinner2, 5);
        press(area, R.id.num2, R.id.equal);
        // 2 in the unit at position 4 gives 0.809372 in the unit at position 5, compared with a
        // tolerance because the text is parsed as a double.
        assertEquals(0.809372, Double.parseDouble(text(area, R.id.item2)), 1e-9);

        press(area, R.id.backBtn);
        press(panel(), R.id.weight);
        View weight = panel();
        choose(weight, R.id.touchspinner1, 2);
        choose(weight, R.id.touchspinner2, 1);
        press(weight, R.id.num1, R.id.equal);
        assertEquals("1000.0", text(weight, R.id.item2));

        press(weight, R.id.backBtn);
        press(panel(), R.id.tempearture);
        View temperature = panel();
        // Only the target list changes here, and the source stays on its default, so 100 converts
        // to 212.0.
        choose(temperature, R.id.touchspinner2, 1);
        press(temperature, R.id.num1, R.id.num0, R.id.num0, R.id.equal);
        assertEquals("212.0", text(temperature, R.id.item2));
        // posneg negates the typed 40, and the result is -40.0, so the sign reaches the
        // conversion.
        press(temperature, R.id.clear, R.id.num4, R.id.num0, R.id.posneg, R.id.equal);
        assertEquals("-40.0", text(temperature, R.id.item2));

        press(temperature, R.id.backBtn);
        // Back from a converter returns to the converter list, and back again to the calculator
        // menu, where closeCalculator dismisses the whole popup.
        press(panel(), R.id.backBtn);
        press(panel(), R.id.closeCalculator);
        assertFalse(LayoutLauncher.popup.isShowing());
    }

    @Test
    public void learnedWordsComeBackMostPickedFirst() {
        // The same helper the suggestion code uses, reached through the running service's
        // instance.
        DatabaseHelper words = DatabaseHelper.getInstance(LatinIME.instance);
        Suggestion once = new Suggestion();
        once.word = "नमस";
        once.typedText = "Namas";
        Suggestion twice = new Suggestion();
        twice.word = "नमस्";
        twice.typedText = "namas";
        words.saveWord(once);
        words.saveWord(twice);
        // Saving the same suggestion a second time counts it as picked twice, which ranks it ahead
        // of the word saved once.
        words.saveWord(twice);
        // Both words match although one was saved as Namas, so the lookup ignores case.
        ArrayList<Suggestion> found = words.query("namas");
        assertEquals(2, found.size());
        assertEquals("नमस्", found.get(0).word);
        // A prefix of the typed text finds nothing, so the match is on the whole typed text.
        assertEquals(0, words.query("nama").size());
    }
}
