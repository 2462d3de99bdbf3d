/*
 * Stores the clicked view as unitLength.focusedInput so that keypad edits go to it. The cast needs
 * the listener to sit on EditText views.
 */
package app.calc;

import android.view.View;
import android.widget.EditText;

import com.obdarel.eazytype.hindi.free.clc.UnitLength;

public final class UnitLengthFocusListener implements View.OnClickListener
{
	public final UnitLength unitLength;
	
	public UnitLengthFocusListener(UnitLength unitLength)
	{
		this.unitLength = unitLength;
	}
	
	@Override
	public void onClick(View view)
	{
		unitLength.focusedInput = (EditText)view;
	}
}
