/*
 * On touch, opens LayoutLauncher's shared unit chooser, listing R.array.temperature, under one of
 * the converter's two spinners.
 */
package app.calc;

import android.view.MotionEvent;
import android.view.View;

import com.obdarel.eazytype.hindi.free.R;
import com.obdarel.eazytype.hindi.free.clc.UnitTemperature;

/**
 * Index 0 chooses the unit of the second spinner, any other index that of the first.
 */
public final class TemperatureSpinnerTouchListener implements View.OnTouchListener {
    public final UnitTemperature unitTemperature;
    public final int index;

    public TemperatureSpinnerTouchListener(UnitTemperature unitTemperature, int index) {
        this.unitTemperature = unitTemperature;
        this.index = index;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motion) {
        LayoutLauncher.showOptions(R.array.temperature, index == 0 ? unitTemperature.scndSpin : unitTemperature.frstSpin);
        // Returning false leaves the touch unconsumed; showOptions runs for every touch event,
        // down and up alike, and each call dismisses and reopens the chooser.
        return false;
    }
}
