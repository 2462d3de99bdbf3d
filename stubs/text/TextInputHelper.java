// Stand-in for the AndroidX fragment operation state (applyState).
package text;

import android.view.View;

public final class TextInputHelper {
    public static void setVisibility(View view, int state) {
    }
}
