/*
 * Opens the unit converter layout through LayoutLauncher when its view is clicked.
 */
package app.calc;

import android.view.View;

import com.obdarel.eazytype.hindi.free.R;

public final class OpenUnitConverterListener implements View.OnClickListener
{
	@Override
	public void onClick(View view)
	{
		LayoutLauncher.openLayout(R.layout.content_unit_coverter);
	}
}
