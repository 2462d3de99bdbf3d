/*
 * Stores the clicked view as unitArea.focusedInput so that keypad edits go to it. The cast needs
 * the listener to sit on EditText views.
 */
package app.calc;

import android.view.View;
import android.widget.EditText;

import com.obdarel.eazytype.hindi.free.clc.UnitArea;

public final class UnitAreaFocusListener implements View.OnClickListener
{
	public final UnitArea unitArea;
	
	public UnitAreaFocusListener(UnitArea unitArea)
	{
		this.unitArea = unitArea;
	}
	
	@Override
	public void onClick(View view)
	{
		unitArea.focusedInput = (EditText)view;
	}
}
