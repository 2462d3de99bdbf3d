package app.setup;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obdarel.eazytype.hindi.free.setup.HowToWriteActivity;
import com.obdarel.eazytype.hindi.free.setup.SwitchToPaniniKeypadActivity;

/**
 * Opens the {@link HowToWriteActivity} tutorial from the Panini-keypad setup
 * screen. The host activity is captured in the constructor.
 */
public final class HowToWriteClickListener implements View.OnClickListener {

    public final SwitchToPaniniKeypadActivity activity;

    public HowToWriteClickListener(SwitchToPaniniKeypadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        Context context = this.activity;
        intent.setClass(context, HowToWriteActivity.class);
        // If the tutorial is already on top, it is reused rather than started again.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
