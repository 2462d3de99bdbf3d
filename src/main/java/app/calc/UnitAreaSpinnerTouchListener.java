/*
 * On touch, shows the area unit options for one UnitArea spinner: index 0 targets scndSpin, and
 * any other index targets frstSpin. Returning false leaves the event unconsumed, and no action is
 * checked, so each received event calls showOptions.
 */
package app.calc;

import android.view.MotionEvent;
import android.view.View;

import com.obdarel.eazytype.hindi.free.R;
import com.obdarel.eazytype.hindi.free.clc.UnitArea;

public final class UnitAreaSpinnerTouchListener implements View.OnTouchListener
{
	public final int index;
	public final UnitArea area;
	
	public UnitAreaSpinnerTouchListener(UnitArea area, int index)
	{
		this.index = index;
		this.area = area;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent motion)
	{
		switch(index)
		{	
			case 0:
				LayoutLauncher.showOptions(R.array.area, area.scndSpin);
				break;
				
			default:
				LayoutLauncher.showOptions(R.array.area, area.frstSpin);
				break;
		}
		return false;
	}
}
