/*
 * On each touch, shows the weight option list for one of a UnitWeight's two spinners, chosen by
 * the index fixed at construction.
 */
package app.calc;

import android.view.MotionEvent;
import android.view.View;

import com.obdarel.eazytype.hindi.free.R;
import com.obdarel.eazytype.hindi.free.clc.UnitWeight;

public final class WeightUnitTouchListener implements View.OnTouchListener{
	public final UnitWeight unitWeight;
	public final int index;
	public WeightUnitTouchListener(UnitWeight unitWeight,int index){
		this.index=index;
		this.unitWeight=unitWeight;
	}
	@Override
	public final boolean onTouch(View v,MotionEvent event){
		// index 0 fills the second spinner, any other index the first one
		switch(this.index){
			case 0:
				LayoutLauncher.showOptions(R.array.weight,this.unitWeight.spinner2);
			break;
			default:
				LayoutLauncher.showOptions(R.array.weight,this.unitWeight.spinner1);
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still runs
		// after the options are shown.
		return false;
	}
	
}
