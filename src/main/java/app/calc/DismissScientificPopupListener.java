/*
 * Click handler for the close and back buttons of the scientific history popup; it reaches that
 * popup through the listener's calculator.
 */
package app.calc;

import android.view.View;

public final class DismissScientificPopupListener implements View.OnClickListener{
	public final ScientificKeyListener owner;
	public DismissScientificPopupListener(ScientificKeyListener owner){
		this.owner=owner;
	}
	@Override
	public void onClick(View view){
		// Requires owner.calculator.popup to be set when clicked, or this throws.
		this.owner.calculator.popup.dismiss();
	}
}
