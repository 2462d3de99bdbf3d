package app.calc;

import android.view.View;

import com.obdarel.eazytype.hindi.free.R;

/**
 * Opens the main calculator layout, the same as OpenCalculatorListener.
 */
public final class OpenCalculatorFallbackListener implements View.OnClickListener
{
	@Override
	public void onClick(View v)
	{
		LayoutLauncher.openLayout(R.layout.calculator_content_main);	
	}
}
