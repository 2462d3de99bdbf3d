// Stand-in for a library first-draw listener.
package draw;

import android.view.View;
import android.view.ViewTreeObserver;

public class FirstDrawListener implements ViewTreeObserver.OnDrawListener {
    public DrawState state;
    public View view;

    @Override
    public void onDraw() {
    }
}
