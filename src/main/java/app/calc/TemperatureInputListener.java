/*
 * Stores the clicked field in UnitTemperature.focusedInput, the field that TemperatureKeyListener
 * edits; the cast throws ClassCastException for any other view.
 */
package app.calc;

import android.view.View;
import android.widget.EditText;

import com.obdarel.eazytype.hindi.free.clc.UnitTemperature;

/**
 * Makes the clicked field the target of keypad input; the view must be an EditText.
 */
public final class TemperatureInputListener implements View.OnClickListener {
    public final UnitTemperature unitTemperature;

    public TemperatureInputListener(UnitTemperature unitTemperature) {
        this.unitTemperature = unitTemperature;
    }

    @Override
    public void onClick(View view) {
        unitTemperature.focusedInput = (EditText) view;
    }
}
