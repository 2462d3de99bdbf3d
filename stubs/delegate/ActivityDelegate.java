// Stand-in for the AppCompat AppCompatDelegateImpl (action mode state).
package delegate;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.core.view.ViewPropertyAnimatorCompat;

public class ActivityDelegate {
    public PopupWindow actionModePopup;
    public Window window;
    public Runnable showActionModePopup;
    public View actionModeView;
    public ViewPropertyAnimatorCompat fadeAnimator;
    public Object actionMode;
    public ViewGroup subDecor;

    public void updateActionModeState() {
    }
}
