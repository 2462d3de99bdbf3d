/*
 * Handles the standard calculator keypad by editing the state held in one StandardCal object.
 * Digits, the dot and closing brackets go into displayField, opening brackets go into inputField,
 * and operator keys go to StandardCal.applyOperator. On equals, inputField and displayField are
 * joined into expression, evaluated by ScientificFunctions, and shown in displayField. Any result
 * other than the empty-input case is saved to history under "STANDARD". The listener keeps no
 * state of its own, so dotCount, pendingInput and expression persist on the calculator between
 * clicks.
 */
package app.calc;

import android.view.Gravity;
import android.view.View;

import com.android.inputmethod.latin.LatinIME;
import com.obdarel.eazytype.hindi.free.R;
import com.obdarel.eazytype.hindi.free.clc.History;
import com.obdarel.eazytype.hindi.free.clc.StandardCal;

import util.TextInputHelper;

public final class CalculatorButtonListener implements View.OnClickListener
{
	/**
	 * Holds the views and the shared fields that every branch below reads and writes.
	 */
	public final StandardCal calculator;
	
	public CalculatorButtonListener(StandardCal calculator)
	{
		this.calculator = calculator;
	}
	
	@Override
	public void onClick(View btn)
	{
		int count1;
		int count2;
		String str;
		// During the backspace scan, bIndex counts closing brackets that are still unmatched. It
		// starts at 1 for the trailing ')' being removed.
		int bIndex = -1;
		
		if(btn.getId() == R.id.num0)
		{
			// Each digit key passes displayField as both source and target of insertText, with a
			// fresh empty builder each time.
			TextInputHelper.insertText(calculator.displayField, new StringBuilder(), "0", calculator.displayField);
		}
		else if(btn.getId() == R.id.num1)
		{
			TextInputHelper.insertText(calculator.displayField, new StringBuilder(), "1", calculator.displayField);
		}
		else if(btn.getId() == R.id.num2)
		{
			TextInputHelper.insertText(calculator.displayField, new StringBuilder(), "2", calculator.displayField);
		}
		else if(btn.getId() == R.id.num3)
		{
			TextInputHelper.insertText(calculator.displayField, new StringBuilder(), "3", calculator.displayField);
		}
		else if(btn.getId() == R.id.num4)
		{
			TextInputHelper.insertText(calculator.displayField, new StringBuilder(), "4", calculator.displayField);
		}
		else if(btn.getId() == R.id.num5)
		{
			TextInputHelper.insertText(calculator.displayField, new StringBuilder(), "5", calculator.displayField);
		}
		else if(btn.getId() == R.id.num6)
		{
			TextInputHelper.insertText(calculator.displayField, new StringBuilder(), "6", calculator.displayField);
		}
		else if(btn.getId() == R.id.num7)
		{
			TextInputHelper.insertText(calculator.displayField, new StringBuilder(), "7", calculator.displayField);
		}
		else if(btn.getId() == R.id.num8)
		{
			TextInputHelper.insertText(calculator.displayField, new StringBuilder(), "8", calculator.displayField);
		}
		else if(btn.getId() == R.id.num9)
		{
			TextInputHelper.insertText(calculator.displayField, new StringBuilder(), "9", calculator.displayField);
		}
		else if(btn.getId() == R.id.dot)
		{
			// dotCount works as a one-dot flag: a dot is accepted only when none has been typed
			// yet and the display is not empty.
			if(calculator.dotCount == 0 && calculator.displayField.length() != 0)
			{
				TextInputHelper.insertText(calculator.displayField, new StringBuilder(), ".", calculator.displayField);
				calculator.dotCount++;
			}	
		}
		else if(btn.getId() == R.id.clear)
		{
			// Clear resets the dot flag and expression too, so a following equals with an empty
			// display evaluates "0.0".
			calculator.inputField.setText("");
			calculator.displayField.setText("");
			calculator.dotCount = 0;
			calculator.expression = "";
		}
		else if(btn.getId() == R.id.backSpace)
		{
			// Backspace removes the last character, or a whole bracketed group when the text ends
			// in ')'.
			calculator.pendingInput = calculator.displayField.getText().toString();
			if(calculator.pendingInput.length() > 0)
			{
				if(calculator.pendingInput.endsWith("."))
				{
					calculator.dotCount = 0;
				}
				str = calculator.pendingInput.substring(0, calculator.pendingInput.length() - 1);
				if(calculator.pendingInput.endsWith(")"))
				{
					// find the matching opening bracket and drop the whole group
					bIndex = 1;					
					char[] chArr = calculator.pendingInput.toCharArray();
					// If no matching '(' is found, count1 keeps this start and the cut falls two
					// characters before the end.
					count1 = chArr.length - 2;
					count2 = chArr.length - 2;
					while(count2 >= 0)
					{
						if(chArr[count2] == ')')
						{
							bIndex++;
						}
						else if(chArr[count2] == '(')
						{
							bIndex--;
						}
						else if(chArr[count2] == '.')
						{
							// Only characters inside the group being removed are scanned, so only
							// a dot in that group clears the flag.
							calculator.dotCount = 0;
						}
						
						if(bIndex == 0)
						{
							count1 = count2;
							break;
						}
						count2--;
					}
					// For "sqrt(4)", the scan stops on '(' at index 4 and str becomes "sqrt",
					// which the check below then empties.
					str = calculator.pendingInput.substring(0, count1);	
				}
				// A lone minus sign or a dangling sqrt prefix is dropped. A trailing '^' is also
				// removed, so "(3)^2" becomes "(3)^" and then "(3)".
				if(str.equals("-") || str.endsWith("sqrt"))
				{
					str = "";
				}
				else if(str.endsWith("^"))
				{
					str = str.substring(0, str.length() - 1);
				}
				calculator.displayField.setText(str);
			}
		}
		else if(btn.getId() == R.id.plus)
		{
			// Operator keys pass the calculator and the operator's text to StandardCal.
			StandardCal.applyOperator(calculator, "+");
		}
		else if(btn.getId() == R.id.minus)
		{
			StandardCal.applyOperator(calculator, "-");
		}
		else if(btn.getId() == R.id.divide)
		{
			StandardCal.applyOperator(calculator, "/");
		}
		else if(btn.getId() == R.id.multiply)
		{
			StandardCal.applyOperator(calculator, "*");
		}
		else if(btn.getId() == R.id.sqrt)
		{
			if(calculator.displayField.length() != 0)
			{
				calculator.pendingInput = calculator.displayField.getText().toString();
				// The current display text is passed to wrapText between a prefix and a suffix.
				// For "9", these are "sqrt(" and ")" here, or "(" and ")^2" for square. An empty
				// display is left alone.
				TextInputHelper.wrapText(new StringBuilder("sqrt("), calculator.pendingInput, ")", calculator.displayField);	
			}
		}
		else if(btn.getId() == R.id.square)
		{
			if(calculator.displayField.length() != 0)
			{
				calculator.pendingInput = calculator.displayField.getText().toString();
				TextInputHelper.wrapText(new StringBuilder("("), calculator.pendingInput, ")^2", calculator.displayField);
			}	
		}
		else if(btn.getId() == R.id.posneg)
		{
			if(calculator.displayField.length() != 0)
			{
				str = calculator.displayField.getText().toString();
				// Toggles a leading minus: "-5" becomes "5" and "5" becomes "-5".
				if(str.toCharArray()[0] == '-')
				{
					calculator.displayField.setText(str.substring(1));
				}
				else
				{
					calculator.displayField.setText("-" + str);
				}
			}
		}
		else if(btn.getId() == R.id.equal)
		{
			// With an empty display, expression keeps whatever it held from earlier clicks.
			if(calculator.displayField.length() != 0)
			{
				calculator.pendingInput = calculator.displayField.getText().toString();
				// inputField text, such as opening brackets, is placed before the display text.
				calculator.expression = calculator.inputField.getText().toString() + calculator.pendingInput;
			}
			calculator.inputField.setText("");
			if(calculator.expression.length() == 0)
			{
				// An empty expression evaluates as "0.0", and that value is kept out of history
				// below.
				calculator.expression = "0.0";
			}
			try
			{
				// A parse failure ends in the catch below.
				calculator.result = new ScientificFunctions().evaluate(calculator.expression);
				if(!calculator.expression.equals("0.0"))
				{
					// The history entry is the expression, " = ", and the result.
					calculator.dbHelper.saveHistory("STANDARD", calculator.expression + " = " + calculator.result);
				}			
				calculator.displayField.setText("" + calculator.result);
			}
			catch(Exception e)
			{
				// On any exception, the display shows a message and both inputField and expression
				// are emptied.
				calculator.displayField.setText("Invalid Expression");
				calculator.inputField.setText("");
				calculator.expression = "";
				e.printStackTrace();
			}	
		}
		else if(btn.getId() == R.id.openBracket)
		{
			// An opening bracket goes to inputField, in front of the number that follows it; a
			// closing one follows the number on the display, so both reach the expression in order.
			TextInputHelper.insertText(calculator.inputField, new StringBuilder(), "(", calculator.inputField);
		}
		else if(btn.getId() == R.id.closeBracket)
		{
			TextInputHelper.insertText(calculator.displayField, new StringBuilder(), ")", calculator.displayField);
		}
		else if(btn.getId() == R.id.history)
		{
			// The popup is rebuilt on each press. A new History view is inflated, filled with
			// "STANDARD" entries, and shown at the bottom of the keyboard's input view. Both its
			// close and back buttons then get a dismiss listener tied to this one.
			History popupView = (History)calculator.inflater.inflate(R.layout.calculator_content_history, null);
			calculator.popup.setContentView(popupView);
			popupView.loadHistory("STANDARD");
			calculator.popup.showAtLocation(LatinIME.instance.inputView, Gravity.BOTTOM, 0, 0);
			popupView.findViewById(R.id.closePopup).setOnClickListener(new DismissPopupListener(this));
			popupView.findViewById(R.id.backBtn).setOnClickListener(new DismissPopupListener(this));
		}
	}
}
