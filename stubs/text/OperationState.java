// Stand-in for the AndroidX fragment operation state (applyState).
package text;

import android.view.View;

public final class OperationState {
    /**
     * Does nothing in this stub; AndroidX removes the view or sets its visibility for the state.
     */
    public static void applyState(View view, int state) {
    }
}
