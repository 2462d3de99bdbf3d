package app.calc;

import android.view.View;

import com.obdarel.eazytype.hindi.free.R;

public final class CalculatorOpener implements View.OnClickListener{
	@Override
	public void onClick(View v){
		// Each click swaps in the main calculator layout through LayoutLauncher.
		LayoutLauncher.openLayout(R.layout.calculator_content_main);
	}
}
