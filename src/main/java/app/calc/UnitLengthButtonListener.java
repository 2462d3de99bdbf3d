/*
 * Converts a length typed into first into the unit chosen by scndSpin, writing the result to
 * second. The conversion goes through metres as a common base. UnitLength carries the editing
 * state between clicks: focusedInput is set by UnitLengthFocusListener, and dotCount is the shared
 * dot flag. Spinner positions pick the source and target units.
 */
package app.calc;

import android.view.View;

import com.obdarel.eazytype.hindi.free.R;
import com.obdarel.eazytype.hindi.free.clc.UnitLength;

import util.TextInputHelper;

/**
 * Keypad for the length converter. Keys edit whichever field was clicked last, and "=" converts
 * first into second.
 */
public final class UnitLengthButtonListener implements View.OnClickListener
{
	/**
	 * Shared state holder whose fields and views every branch below reads and writes.
	 */
	public final UnitLength unitLength;
	
	public UnitLengthButtonListener(UnitLength unitLength)
	{
		this.unitLength = unitLength;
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
			TextInputHelper.insertText(unitLength.focusedInput, new StringBuilder(), "0", unitLength.focusedInput);
		}
		else if(btn.getId() == R.id.num1)
		{
			TextInputHelper.insertText(unitLength.focusedInput, new StringBuilder(), "1", unitLength.focusedInput);
		}
		else if(btn.getId() == R.id.num2)
		{
			TextInputHelper.insertText(unitLength.focusedInput, new StringBuilder(), "2", unitLength.focusedInput);
		}
		else if(btn.getId() == R.id.num3)
		{
			TextInputHelper.insertText(unitLength.focusedInput, new StringBuilder(), "3", unitLength.focusedInput);
		}
		else if(btn.getId() == R.id.num4)
		{
			TextInputHelper.insertText(unitLength.focusedInput, new StringBuilder(), "4", unitLength.focusedInput);
		}
		else if(btn.getId() == R.id.num5)
		{
			TextInputHelper.insertText(unitLength.focusedInput, new StringBuilder(), "5", unitLength.focusedInput);
		}
		else if(btn.getId() == R.id.num6)
		{
			TextInputHelper.insertText(unitLength.focusedInput, new StringBuilder(), "6", unitLength.focusedInput);
		}
		else if(btn.getId() == R.id.num7)
		{
			TextInputHelper.insertText(unitLength.focusedInput, new StringBuilder(), "7", unitLength.focusedInput);
		}
		else if(btn.getId() == R.id.num8)
		{
			TextInputHelper.insertText(unitLength.focusedInput, new StringBuilder(), "8", unitLength.focusedInput);
		}
		else if(btn.getId() == R.id.num9)
		{
			TextInputHelper.insertText(unitLength.focusedInput, new StringBuilder(), "9", unitLength.focusedInput);
		}
		else if(btn.getId() == R.id.dot)
		{
			// dotCount is one dot flag shared by both fields, so a dot typed in one field blocks
			// a dot in the other until clear or backspace.
			if(unitLength.dotCount == 0)
			{
				TextInputHelper.insertText(unitLength.focusedInput, new StringBuilder(), ".", unitLength.focusedInput);
				unitLength.dotCount++;
			}	
		}
		else if(btn.getId() == R.id.clear)
		{
			// Clear empties both fields regardless of focus and releases the shared dot flag.
			unitLength.first.setText("");
			unitLength.second.setText("");
			unitLength.dotCount = 0;
		}
		else if(btn.getId() == R.id.backSpace)
		{
			// Backspace edits the focused field only. Removing a trailing '.' releases the dot
			// flag.
			if(unitLength.focusedInput.length() != 0)
			{
				str = unitLength.focusedInput.getText().toString();
				if(str.endsWith("."))
				{
					unitLength.dotCount = 0;
				}
				str = str.substring(0, str.length() - 1);
				unitLength.focusedInput.setText(str);
			}
		}
		else if(btn.getId() == R.id.equal)
		{
	    	selIndex1 = unitLength.frstSpin.getSelectedItemPosition();
	    	selIndex2 = unitLength.scndSpin.getSelectedItemPosition();
			try
			{
				// Only first is read, even when second is focused. Blank or non-numeric text
				// leaves second untouched.
				val = Double.parseDouble(unitLength.first.getText().toString());
			}
			catch(NumberFormatException e)
			{
				// nothing to convert yet
				return;
			}
	    	// Equal spinner positions skip both switches and copy the parsed number unchanged.
	    	if(selIndex1 != selIndex2)
			{
				// convert to metres, then to the target unit
				switch(selIndex1)
				{
					// Position 3 is the base. For example, 1 at position 4 becomes 1000.0, and
					// target position 8 multiplies that by 0.000621371 to give 0.621371.
					case 0:
						val /= 1E09;
						break;
					case 1:
						val /= 1000.0;
						break;
					case 2:
						val /= 100.0;
						break;
					case 3:
						break;
					case 4:
						val *= 1000.0;
						break;
					case 5:
						val /= 39.3701;
						break;
					// For example, 10 at position 6 becomes 10 / 3.28084, about 3.048.
					case 6:
						val /= 3.28084;
						break;
					case 7:
						val /= 1.09361;
						break;
					case 8:
						val /= 0.000621371;
						break;
					// Any source position above 8 turns the value into 0.0.
					default:
						val = 0.0;
						break;
				}	
				switch(selIndex2)
				{
					// Target position 3 has no case, so the base value is shown as is.
					case 0:
						val *= 1E09;
						break;
					case 1:
						val *= 1000.0;
						break;
					case 2:
						val *= 100.0;
						break;
					case 4:
						val /= 1000.0;
						break;
					case 5:
						val *= 39.3701;
						break;
					case 6:
						val *= 3.28084;
						break;
					case 7:
						val *= 1.09361;
						break;
					case 8:
						val *= 0.000621371;
						break;
				}
			}
			// Double's string form switches to E notation at 1e7 and above or below 1e-3, which
			// the nine-digit factors can easily reach.
			unitLength.second.setText(val + "");
		}
	}
}
