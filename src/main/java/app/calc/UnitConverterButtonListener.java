/*
 * When built with index 0, opens one of four converter layouts chosen by the clicked button's id.
 * Any other index, or any unmatched id, makes a click do nothing.
 */
package app.calc;

import android.view.View;

import com.obdarel.eazytype.hindi.free.R;

public final class UnitConverterButtonListener implements View.OnClickListener
{
	public final int index;
	
	public UnitConverterButtonListener(int index)
	{
		this.index = index;
	}
	
	@Override
	public final void onClick(View btn)
	{
		switch(index)
		{
			case 0:
				if(btn.getId() == R.id.area)
				{
					LayoutLauncher.openLayout(R.layout.content_unit_area);
				}
				else if(btn.getId() == R.id.length)
				{
					LayoutLauncher.openLayout(R.layout.content_unit_length);
				}
				else if(btn.getId() == R.id.weight)
				{
					LayoutLauncher.openLayout(R.layout.content_unit_weight);
				}
				else if(btn.getId() == R.id.tempearture)
				{
					LayoutLauncher.openLayout(R.layout.content_unit_temperature);
				}
				break;
				
			default:
				break;
		}
	}
}
