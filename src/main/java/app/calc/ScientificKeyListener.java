/*
 * Dispatches each button of the scientific calculator by view id and edits two fields of its
 * ScientificCal: displayField holds the operand being typed and inputField the expression so far.
 * Operator keys hand over to ScientificCal.applyOperator, function keys rewrite the display text
 * as a call around it, and = joins both fields, evaluates them with ScientificFunctions, keeps the
 * result on the calculator and appends a history row. Shared state lives on the calculator:
 * dotCount allows one decimal point per operand, expression and pendingInput hold the last
 * evaluated text, and the tags of the mode and toggle buttons hold the degree and inverse state.
 */
package app.calc;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.android.inputmethod.latin.LatinIME;
import com.obdarel.eazytype.hindi.free.R;
import com.obdarel.eazytype.hindi.free.clc.History;
import com.obdarel.eazytype.hindi.free.clc.ScientificCal;

import util.TextInputHelper;

/**
 * Handles every key of the scientific calculator: the standard keys work as in the standard
 * calculator, and the function keys wrap the display in a function of the evaluator. The mode
 * key switches degrees (tag 1) and radians (tag 2); the toggle key switches the trigonometric
 * keys to their inverses and log to ln (tag 2).
 */
public final class ScientificKeyListener implements View.OnClickListener {
    public final ScientificCal calculator;

    public ScientificKeyListener(ScientificCal calculator) {
        this.calculator = calculator;
    }

    @Override
    public void onClick(View btn) {
        EditText display = calculator.displayField;
        EditText line = calculator.inputField;
        String text = display.getText().toString();
        int id = btn.getId();
        // Tags are compared with equals against boxed Integers, so both buttons need a tag of 1 or
        // 2 before the first click; a null tag throws here.
        boolean inverse = calculator.toggle.getTag().equals(2);
        boolean degrees = calculator.mode.getTag().equals(1);
        // Digit keys are tested first; digitOf is negative for any other button.
        if (TextInputHelper.digitOf(btn) >= 0) {
            TextInputHelper.insertText(display, new StringBuilder(), "" + TextInputHelper.digitOf(btn), display);
        } else if (id == R.id.dot) {
            // One dot per operand, and never as the first character of an empty display.
            if (calculator.dotCount == 0 && text.length() != 0) {
                TextInputHelper.insertText(display, new StringBuilder(), ".", display);
                calculator.dotCount++;
            }
        } else if (id == R.id.clear) {
            line.setText("");
            display.setText("");
            calculator.dotCount = 0;
            calculator.expression = "";
        } else if (id == R.id.backSpace) {
            // An empty display ignores the key; otherwise the last character goes, then any run of
            // lowercase letters before it, so 2*sqrt( becomes 2* in one press while 2*sqrt(9 loses
            // only the 9.
            if (text.length() != 0) {
                // Only a trailing dot resets the flag; deleting another character leaves dotCount
                // as it was.
                if (text.endsWith(".")) {
                    calculator.dotCount = 0;
                }
                // A function's name goes together with its opening bracket.
                display.setText(text.substring(0, text.length() - 1).replaceAll("[a-z]+$", ""));
            }
        } else if (id == R.id.plus || id == R.id.minus || id == R.id.multiply || id == R.id.divide || id == R.id.xpowy) {
            // operators[i] pairs with keys[i]; the loop finds the index of the pressed key.
            String[] operators = {"+", "-", "*", "/", "^"};
            int[] keys = {R.id.plus, R.id.minus, R.id.multiply, R.id.divide, R.id.xpowy};
            for (int i = 0; i < keys.length; i++) {
                if (keys[i] == id) {
                    ScientificCal.applyOperator(calculator, operators[i]);
                }
            }
        } else if (text.length() != 0 && id == R.id.sqrt) {
            // Function keys wrap the whole display text and do nothing when it is empty: 9 becomes
            // sqrt(9).
            TextInputHelper.wrapText(new StringBuilder("sqrt("), text, ")", display);
        } else if (text.length() != 0 && id == R.id.square) {
            // The text is bracketed first, so -3 becomes (-3)^2 rather than -3^2.
            TextInputHelper.wrapText(new StringBuilder("("), text, ")^2", display);
        } else if (text.length() != 0 && id == R.id.log) {
            TextInputHelper.wrapText(new StringBuilder(inverse ? "ln(" : "log("), text, ")", display);
        } else if (text.length() != 0 && (id == R.id.sin || id == R.id.cos || id == R.id.tan)) {
            String name = id == R.id.sin ? "sin" : id == R.id.cos ? "cos" : "tan";
            if (inverse) {
                // asind, acosd and atand answer in degrees.
                TextInputHelper.wrapText(new StringBuilder("a" + name + (degrees ? "d(" : "(")), text, ")", display);
            } else {
                // In degree mode the argument is converted inside the call: 30 becomes
                // sin(30*pi/180).
                TextInputHelper.wrapText(new StringBuilder(name + "("), text, degrees ? "*pi/180)" : ")", display);
            }
        } else if (text.length() != 0 && id == R.id.factorial) {
            // The evaluator has no factorial, so the display's value is replaced by it here.
            try {
                // The display may hold an expression, so it is evaluated first: 2+3 gives 5, then
                // 120.
                double n = new ScientificFunctions().evaluate(text);
                // 170 is the largest n whose factorial fits in a double (171! is infinite);
                // negative and fractional values are rejected as well.
                if (n < 0 || n > 170 || n != Math.floor(n)) {
                    throw new IllegalArgumentException("no factorial of " + n);
                }
                double factorial = 1;
                for (int i = 2; i <= n; i++) {
                    factorial *= i;
                }
                // The result is written as a double, so 5 shows as 120.0.
                display.setText("" + factorial);
            } catch (Exception e) {
                // Evaluator errors and the range check end in the same message.
                display.setText("Invalid Expression");
            }
        } else if (id == R.id.mode) {
            // The label names the new mode: leaving degrees sets tag 2 and shows RAD.
            calculator.mode.setTag(degrees ? 2 : 1);
            calculator.mode.setText(degrees ? "RAD" : "DEG");
        } else if (id == R.id.toggle) {
            // Flips the tag and relabels the four function buttons to the new state; the tag test
            // above reads it on the next click.
            calculator.toggle.setTag(inverse ? 1 : 2);
            calculator.sin.setText(inverse ? "sin" : "asin");
            calculator.cos.setText(inverse ? "cos" : "acos");
            calculator.tan.setText(inverse ? "tan" : "atan");
            calculator.log.setText(inverse ? "log" : "ln");
        } else if (text.length() != 0 && id == R.id.posneg) {
            // The sign is toggled on the text, without evaluating it: -5 becomes 5 and 5 becomes
            // -5.
            display.setText(text.startsWith("-") ? text.substring(1) : "-" + text);
        } else if (id == R.id.openBracket) {
            // An opening bracket goes to the expression line, while a closing one goes to the
            // display.
            TextInputHelper.insertText(line, new StringBuilder(), "(", line);
        } else if (id == R.id.closeBracket) {
            TextInputHelper.insertText(display, new StringBuilder(), ")", display);
        } else if (id == R.id.equal) {
            // With an empty display, the expression from the last = is evaluated again.
            if (text.length() != 0) {
                calculator.pendingInput = text;
                // The line and the display are joined: a line of 2+ and a display of 3 give 2+3.
                calculator.expression = line.getText().toString() + calculator.pendingInput;
            }
            // Cleared before evaluating, so the line is empty whether or not evaluation succeeds.
            line.setText("");
            try {
                calculator.result = new ScientificFunctions().evaluate(calculator.expression);
                // A row is saved only after a successful evaluation, as expression = result, e.g.
                // 2+3 = 5.0.
                calculator.dbHelper.saveHistory("SCIENTIFIC", calculator.expression + " = " + calculator.result);
                display.setText("" + calculator.result);
            } catch (Exception e) {
                display.setText("Invalid Expression");
                // A failing expression is dropped, so a later = on an empty display won't try it
                // again.
                calculator.expression = "";
            }
        } else if (id == R.id.history) {
            // The history screen replaces the content of the calculator's own popup; close and
            // back both dismiss that popup.
            History popupView = (History) calculator.inflater.inflate(R.layout.calculator_content_history, null);
            calculator.popup.setContentView(popupView);
            popupView.loadHistory("SCIENTIFIC");
            calculator.popup.showAtLocation(LatinIME.instance.inputView, Gravity.BOTTOM, 0, 0);
            popupView.findViewById(R.id.closePopup).setOnClickListener(new DismissScientificPopupListener(this));
            popupView.findViewById(R.id.backBtn).setOnClickListener(new DismissScientificPopupListener(this));
        }
    }
}
