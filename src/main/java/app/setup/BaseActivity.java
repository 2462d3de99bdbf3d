/*
 * Base activity that gives its subclasses two resource helpers.
 */
package app.setup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's screens: an AppCompat activity with short readers for the dimensions and colours that
 * the setup buttons are styled with.
 */
public class BaseActivity extends AppCompatActivity {

    public int dimen(int dimenRes) {
        // The cast drops the fraction of the pixel size: 12.7 becomes 12.
        return (int) getResources().getDimension(dimenRes);
    }

    public int color(int colorRes) {
        return getResources().getColor(colorRes);
    }
}
