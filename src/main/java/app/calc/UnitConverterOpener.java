package app.calc;

import android.view.View;

import com.obdarel.eazytype.hindi.free.R;

public final class UnitConverterOpener implements View.OnClickListener{
	@Override
	public void onClick(View view){
		// Each click swaps in the unit converter layout through LayoutLauncher.
		LayoutLauncher.openLayout(R.layout.content_unit_coverter);
	}
}
