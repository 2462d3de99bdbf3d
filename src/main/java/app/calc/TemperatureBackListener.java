package app.calc;

import android.view.View;

import com.obdarel.eazytype.hindi.free.R;

/**
 * Back from the temperature converter to the converter menu.
 */
public final class TemperatureBackListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        LayoutLauncher.openLayout(R.layout.content_unit_coverter);
    }
}
