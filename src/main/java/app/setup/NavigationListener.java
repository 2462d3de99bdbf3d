/*
 * One click listener shared by the hub's buttons. It picks the target screen from the id of the
 * clicked view and starts it from the hub activity. Ids it doesn't know are ignored, so setting it
 * on any other view has no effect.
 */
package app.setup;

import android.content.Intent;
import android.view.View;

import com.obdarel.eazytype.hindi.free.R;
import com.obdarel.eazytype.hindi.free.setup.AboutPaniniKeypadActivity;
import com.obdarel.eazytype.hindi.free.setup.AboutUsActivity;
import com.obdarel.eazytype.hindi.free.setup.HowToWriteActivity;
import com.obdarel.eazytype.hindi.free.setup.KeyboardSettingsActivity;
import com.obdarel.eazytype.hindi.free.setup.MainSettingsActivity;
import com.obdarel.eazytype.hindi.free.setup.RemoveAdsActivity;
import com.obdarel.eazytype.hindi.free.setup.SpeechToTextActivity;
import com.obdarel.eazytype.hindi.free.setup.SwitchToPaniniKeypadActivity;
import com.obdarel.eazytype.hindi.free.setup.ThemeListActivity;

/** Opens the screen behind each button of the settings hub. */
public final class NavigationListener implements View.OnClickListener {

    public final MainSettingsActivity activity;

    public NavigationListener(MainSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The branches compare against the R ids one by one; a new screen needs its button id
        // added here as well as this listener set on the button.
        int id = view.getId();
        Class<?> target;
        if (id == R.id.goToThemeScreen) {
            target = ThemeListActivity.class;
        } else if (id == R.id.goToRemoveAds) {
            target = RemoveAdsActivity.class;
        } else if (id == R.id.goToSpeechToTextSettings) {
            target = SpeechToTextActivity.class;
        } else if (id == R.id.goToCommonSettingsScreen) {
            target = KeyboardSettingsActivity.class;
        } else if (id == R.id.goToHowToUse) {
            target = HowToWriteActivity.class;
        } else if (id == R.id.goToAboutUs) {
            target = AboutUsActivity.class;
        } else if (id == R.id.paniniKeypadBtn) {
            target = AboutPaniniKeypadActivity.class;
        } else if (id == R.id.switchToPanini) {
            target = SwitchToPaniniKeypadActivity.class;
        } else {
            // An unmatched id returns before any intent is built, so nothing is started.
            return;
        }
        Intent intent = new Intent(activity, target);
        // With SINGLE_TOP, a tap while the target screen is already on top of the task delivers
        // the intent to that screen instead of creating another; setFlags also replaces any flags
        // set earlier on this intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
