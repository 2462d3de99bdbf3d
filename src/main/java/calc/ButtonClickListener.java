/*
 * Every branch starts from unitWeight.focusedInput, which EditTextClickListener sets, so a field
 * must have been clicked before any key. dotCount is one flag shared by both fields. Clear resets
 * it, and backspace resets it only when the char it removes is a dot.
 */
package calc;

import android.view.View;
import android.widget.EditText;

import com.obdarel.eazytype.hindi.free.R;
import com.obdarel.eazytype.hindi.free.clc.UnitWeight;

import util.TextInputHelper;

/**
 * Keypad of the weight converter. Keys edit the field clicked last, and "=" converts the first
 * field into the second through kilograms.
 */
public final class ButtonClickListener implements View.OnClickListener {
    // Kilograms per unit, in the order of R.array.weight: mg, g, kg, t, oz, lb.
    public static final double[] KILOGRAMS = {1e-6, 1e-3, 1, 1000, 0.028349523125, 0.45359237};

    public final UnitWeight unitWeight;

    public ButtonClickListener(UnitWeight unitWeight) {
        this.unitWeight = unitWeight;
    }

    @Override
    public void onClick(View btn) {
        EditText target = unitWeight.focusedInput;
        String text = target.getText().toString();
        // A non-negative digitOf marks a digit key, and the same call supplies the digit text.
        if (TextInputHelper.digitOf(btn) >= 0) {
            TextInputHelper.insertText(target, new StringBuilder(), "" + TextInputHelper.digitOf(btn), target);
        } else if (btn.getId() == R.id.dot) {
            // One dot flag for both fields, as in the other converters.
            if (unitWeight.dotCount == 0) {
                TextInputHelper.insertText(target, new StringBuilder(), ".", target);
                unitWeight.dotCount++;
            }
        } else if (btn.getId() == R.id.clear) {
            unitWeight.item1.setText("");
            unitWeight.item2.setText("");
            unitWeight.dotCount = 0;
        } else if (btn.getId() == R.id.backSpace) {
            // An empty field is left alone, so substring never gets a negative end.
            if (text.length() != 0) {
                if (text.endsWith(".")) {
                    unitWeight.dotCount = 0;
                }
                // Always deletes the last char of the field, wherever the cursor is.
                target.setText(text.substring(0, text.length() - 1));
            }
        } else if (btn.getId() == R.id.equal) {
            try {
                double value = Double.parseDouble(unitWeight.item1.getText().toString());
                // Converts through kilograms: the value times the first unit's factor, divided by
                // the second unit's. Example: 2 lb to kg is 2 × 0.45359237 / 1 = 0.90718474.
                value = value * KILOGRAMS[unitWeight.spinner1.getSelectedItemPosition()]
                        / KILOGRAMS[unitWeight.spinner2.getSelectedItemPosition()];
                // Uses Double's string form, so very small or very large results show in E
                // notation, such as 1.0E-6.
                unitWeight.item2.setText(value + "");
            } catch (NumberFormatException e) {
                // nothing to convert yet
            }
        }
    }
}
