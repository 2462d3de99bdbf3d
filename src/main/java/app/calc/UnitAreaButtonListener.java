/*
 * Converts an area typed into first into the unit chosen by scndSpin, writing the result to
 * second. The conversion goes through square metres as a common base. UnitArea carries the editing
 * state between clicks: focusedInput is set by UnitAreaFocusListener, and dotCount is the shared
 * dot flag. Spinner positions pick the source and target units.
 */
package app.calc;

import android.view.View;

import com.obdarel.eazytype.hindi.free.R;
import com.obdarel.eazytype.hindi.free.clc.UnitArea;

import util.TextInputHelper;

/**
 * Keypad for the area converter. Keys edit whichever field was clicked last, and "=" converts
 * first into second.
 */
public final class UnitAreaButtonListener implements View.OnClickListener
{
	/**
	 * Shared state holder whose fields and views every branch below reads and writes.
	 */
	public final UnitArea unitArea;
	
	public UnitAreaButtonListener(UnitArea unitArea)
	{
		this.unitArea = unitArea;
	}
	
	@Override
	public void onClick(View btn)
	{
		int selIndex1;
		int selIndex2;
		double val;
		String str;
		
		if(btn.getId() == R.id.num0)
		{
			// Digits go to whatever EditText focusedInput currently references.
			TextInputHelper.insertText(unitArea.focusedInput, new StringBuilder(), "0", unitArea.focusedInput);
		}
		else if(btn.getId() == R.id.num1)
		{
			TextInputHelper.insertText(unitArea.focusedInput, new StringBuilder(), "1", unitArea.focusedInput);
		}
		else if(btn.getId() == R.id.num2)
		{
			TextInputHelper.insertText(unitArea.focusedInput, new StringBuilder(), "2", unitArea.focusedInput);
		}
		else if(btn.getId() == R.id.num3)
		{
			TextInputHelper.insertText(unitArea.focusedInput, new StringBuilder(), "3", unitArea.focusedInput);
		}
		else if(btn.getId() == R.id.num4)
		{
			TextInputHelper.insertText(unitArea.focusedInput, new StringBuilder(), "4", unitArea.focusedInput);
		}
		else if(btn.getId() == R.id.num5)
		{
			TextInputHelper.insertText(unitArea.focusedInput, new StringBuilder(), "5", unitArea.focusedInput);
		}
		else if(btn.getId() == R.id.num6)
		{
			TextInputHelper.insertText(unitArea.focusedInput, new StringBuilder(), "6", unitArea.focusedInput);
		}
		else if(btn.getId() == R.id.num7)
		{
			TextInputHelper.insertText(unitArea.focusedInput, new StringBuilder(), "7", unitArea.focusedInput);
		}
		else if(btn.getId() == R.id.num8)
		{
			TextInputHelper.insertText(unitArea.focusedInput, new StringBuilder(), "8", unitArea.focusedInput);
		}
		else if(btn.getId() == R.id.num9)
		{
			TextInputHelper.insertText(unitArea.focusedInput, new StringBuilder(), "9", unitArea.focusedInput);
		}
		else if(btn.getId() == R.id.dot)
		{
			// dotCount is one dot flag shared by both fields, so a dot typed in one field blocks
			// a dot in the other until clear or backspace.
			if(unitArea.dotCount == 0)
			{
				TextInputHelper.insertText(unitArea.focusedInput, new StringBuilder(), ".", unitArea.focusedInput);
				unitArea.dotCount++;
			}	
		}
		else if(btn.getId() == R.id.clear)
		{
			// Clear empties both fields regardless of focus and releases the shared dot flag.
			unitArea.first.setText("");
			unitArea.second.setText("");
			unitArea.dotCount = 0;
		}
		else if(btn.getId() == R.id.backSpace)
		{
			// Backspace edits the focused field only. Removing a trailing '.' releases the dot
			// flag.
			if(unitArea.focusedInput.length() != 0)
			{
				str = unitArea.focusedInput.getText().toString();
				if(str.endsWith("."))
				{
					unitArea.dotCount = 0;
				}
				str = str.substring(0, str.length() - 1);
				unitArea.focusedInput.setText(str);
			}
		}
		else if(btn.getId() == R.id.equal)
		{
	    	selIndex1 = unitArea.frstSpin.getSelectedItemPosition();
	    	selIndex2 = unitArea.scndSpin.getSelectedItemPosition();
			try
			{
				// Only first is read, even when second is focused. Blank or non-numeric text
				// leaves second untouched.
				val = Double.parseDouble(unitArea.first.getText().toString());
			}
			catch(NumberFormatException e)
			{
				// nothing to convert yet
				return;
			}
	    	// Equal spinner positions skip both switches and copy the parsed number, so "3." shows
	    	// as "3.0".
	    	if(selIndex1 != selIndex2)
			{
				// convert to square metres, then to the target unit
				switch(selIndex1)
				{
					// Position 2 is the base. For example, 2 at position 4 becomes 2 * 4046.86 =
					// 8093.72, and target position 5 divides that by 10000 to give 0.809372.
					case 0:
						val /= 1E06;
						break;
					case 1:
						val /= 10000.0;
						break;
					case 2:
						break;
					case 3:
						val *= 1E06;
						break;
					case 4:
						val *= 4046.86;
						break;
					case 5:
						val *= 10000.0;
						break;
					// Any source position above 5 turns the value into 0.0.
					default:
						val = 0.0;
						break;
				}	
				// Target position 2 has no case, so the base value is shown as is. For example, 5
				// at position 3 becomes 5000000.0.
				switch(selIndex2)
				{
					case 0:
						val *= 1E06;
						break;
					case 1:
						val *= 10000.0;
						break;
					case 3:
						val /= 1E06;
						break;
					case 4:
						val /= 4046.86;
						break;
					case 5:
						val /= 10000.0;
						break;
				}
			}
			// Double's string form switches to E notation at 1e7 and above or below 1e-3.
			unitArea.second.setText(val + "");
		}
	}
}
