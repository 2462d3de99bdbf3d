package app.calc;

import android.view.View;

public final class DismissAlertDialogListener implements View.OnClickListener{
	public final DialogHost owner;
	public DismissAlertDialogListener(DialogHost owner){
		this.owner=owner;
	}
	@Override
	public void onClick(View view){
		// Requires owner.holder.keyPad to be set when clicked, or this throws.
		this.owner.holder.keyPad.dismiss();
	}
}
