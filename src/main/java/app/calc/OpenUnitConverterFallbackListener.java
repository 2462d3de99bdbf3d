package app.calc;

import android.view.View;

import com.obdarel.eazytype.hindi.free.R;

/**
 * Opens the unit converter menu, the same as OpenUnitConverterListener.
 */
public final class OpenUnitConverterFallbackListener implements View.OnClickListener
{
	@Override
	public void onClick(View v)
	{
		LayoutLauncher.openLayout(R.layout.content_unit_coverter);	
	}
}
