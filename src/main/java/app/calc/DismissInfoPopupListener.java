package app.calc;

import android.view.View;

public final class DismissInfoPopupListener implements View.OnClickListener{
	public final CalculatorButtonListener owner;
	public DismissInfoPopupListener(CalculatorButtonListener owner){
		super();
		this.owner=owner;
	}
	@Override
	public void onClick(View v){
		// Closes the same popup field as DismissPopupListener, which must be set.
		this.owner.calculator.popup.dismiss();
	}
}
