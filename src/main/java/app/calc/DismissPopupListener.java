/*
 * Closes the popup held by the owner's calculator whenever the attached view is clicked.
 */
package app.calc;

import android.view.View;

public final class DismissPopupListener implements View.OnClickListener{
	public final CalculatorButtonListener owner;
	public DismissPopupListener(CalculatorButtonListener owner){
		super();
		this.owner=owner;
	}
	@Override
	public void onClick(View view){
		this.owner.calculator.popup.dismiss();
	}
}
