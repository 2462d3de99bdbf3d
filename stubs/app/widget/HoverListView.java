// Stand-in for the AppCompat DropDownListView.
package app.widget;

import android.content.Context;
import android.widget.ListView;

public class HoverListView extends ListView {
    public Runnable hoverRunnable;

    public HoverListView(Context context) {
        super(context);
    }

    /**
     * AppCompat skips this while hoverRunnable is set.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
