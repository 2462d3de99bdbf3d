/*
 * Click handler that ignores every click, since its onClick body is empty.
 */
package app.calc;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener{
	public NoOpClickListener(){
		super();
	}
	@Override
	public void onClick(View view){}
}
