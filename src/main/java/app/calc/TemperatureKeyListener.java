/*
 * Reads focusedInput from the shared UnitTemperature on every press, so a field must have been
 * clicked, via TemperatureInputListener, before any key is used. Digits, dot, backspace and sign
 * edit that field as text, and clear empties both fields. The = key parses the first field,
 * converts it to Celsius by the first spinner's unit and then from Celsius to the second spinner's
 * unit, and writes the double into the second field.
 */
package app.calc;

import android.view.View;
import android.widget.EditText;

import com.obdarel.eazytype.hindi.free.R;
import com.obdarel.eazytype.hindi.free.clc.UnitTemperature;

import util.TextInputHelper;

/**
 * Keypad of the temperature converter. Keys edit the field clicked last, and "=" converts the
 * first field into the second through Celsius, with offsets rather than factors.
 */
public final class TemperatureKeyListener implements View.OnClickListener {
    public final UnitTemperature unitTemperature;

    public TemperatureKeyListener(UnitTemperature unitTemperature) {
        this.unitTemperature = unitTemperature;
    }

    @Override
    public void onClick(View btn) {
        EditText target = unitTemperature.focusedInput;
        String text = target.getText().toString();
        if (TextInputHelper.digitOf(btn) >= 0) {
            TextInputHelper.insertText(target, new StringBuilder(), "" + TextInputHelper.digitOf(btn), target);
        } else if (btn.getId() == R.id.dot) {
            // One dot flag for both fields, as in the other converters.
            if (unitTemperature.dotCount == 0) {
                TextInputHelper.insertText(target, new StringBuilder(), ".", target);
                unitTemperature.dotCount++;
            }
        } else if (btn.getId() == R.id.clear) {
            unitTemperature.first.setText("");
            unitTemperature.second.setText("");
            unitTemperature.dotCount = 0;
        } else if (btn.getId() == R.id.backSpace) {
            if (text.length() != 0) {
                // Only a trailing dot resets the flag.
                if (text.endsWith(".")) {
                    unitTemperature.dotCount = 0;
                }
                target.setText(text.substring(0, text.length() - 1));
            }
        } else if (btn.getId() == R.id.posneg) {
            // The sign is toggled on the text: 12 becomes -12, and an empty field becomes -.
            target.setText(text.startsWith("-") ? text.substring(1) : "-" + text);
        } else if (btn.getId() == R.id.equal) {
            double value;
            try {
                value = Double.parseDouble(unitTemperature.first.getText().toString());
            } catch (NumberFormatException e) {
                // An empty or non-numeric first field leaves both fields unchanged.
                return;
            }
            // Positions follow R.array.temperature: Celsius, Fahrenheit, Kelvin.
            switch (unitTemperature.frstSpin.getSelectedItemPosition()) {
                // Position 0, Celsius, takes no step in either switch.
                case 1:
                    // Fahrenheit to Celsius: 212 gives (212 - 32) * 5 / 9 = 100.
                    value = (value - 32) * 5 / 9;
                    break;
                case 2:
                    // Kelvin to Celsius: 300 gives about 26.85.
                    value -= 273.15;
                    break;
            }
            switch (unitTemperature.scndSpin.getSelectedItemPosition()) {
                case 1:
                    // Celsius to Fahrenheit: 100 gives 212.0.
                    value = value * 9 / 5 + 32;
                    break;
                case 2:
                    value += 273.15;
                    break;
            }
            // Shown in Double.toString form, e.g. 100.0.
            unitTemperature.second.setText(value + "");
        }
    }
}
