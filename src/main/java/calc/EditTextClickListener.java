/*
 * Only records the clicked view in unitWeight.focusedInput, which ButtonClickListener reads on
 * each key press. A listener attached to a view that is not an EditText throws ClassCastException
 * on click.
 */
package calc;

import android.view.View;
import android.widget.EditText;

import com.obdarel.eazytype.hindi.free.clc.UnitWeight;

/**
 * Makes the clicked field the target of keypad input; the view must be an EditText.
 */
public final class EditTextClickListener implements View.OnClickListener {
    public final UnitWeight unitWeight;

    public EditTextClickListener(UnitWeight unitWeight) {
        this.unitWeight = unitWeight;
    }

    @Override
    public void onClick(View view) {
        unitWeight.focusedInput = (EditText) view;
    }
}
