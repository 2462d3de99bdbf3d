// Stand-in for the AndroidX Fragment (its view).
package fragment;

import android.view.View;

public class FragmentView {
    public View view;
}
