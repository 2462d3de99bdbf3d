/*
 * Does nothing on click; having a listener at all makes the bar consume the tap.
 */
package emoji;

import android.view.View;

/**
 * Taken by the category bar itself, so that a tap between its tabs stops there.
 */
public class CategoryBarClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
