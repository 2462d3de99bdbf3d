// Stand-in for the AppCompat action-mode fade listener.
package delegate;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public class FadeListener extends ViewPropertyAnimatorListenerAdapter {
    public FadeListener(int kind, Object owner) {
    }
}
