/*
 * On touch, shows the length unit options for one UnitLength spinner: index 0 targets scndSpin,
 * and any other index targets frstSpin. Returning false leaves the event unconsumed, and no action
 * is checked, so each received event calls showOptions.
 */
package app.calc;

import android.view.MotionEvent;
import android.view.View;

import com.obdarel.eazytype.hindi.free.R;
import com.obdarel.eazytype.hindi.free.clc.UnitLength;

public final class UnitLengthSpinnerTouchListener implements View.OnTouchListener
{
	public final int index;
	public final UnitLength length;
	
	public UnitLengthSpinnerTouchListener(UnitLength length, int index)
	{
		this.index = index;
		this.length = length;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent motion)
	{
		switch(index)
		{	
			case 0:
				LayoutLauncher.showOptions(R.array.length, length.scndSpin);
				break;
				
			default:
				LayoutLauncher.showOptions(R.array.length, length.frstSpin);
				break;
		}
		return false;
	}
}
