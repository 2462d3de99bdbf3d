/*
 * Dismiss callback of the privacy-options form that reports failures to the user.
 */
package app.setup;

import android.widget.Toast;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.obdarel.eazytype.hindi.free.setup.MainSettingsActivity;

/** Told when the privacy-options form closes or can't be shown; an error is shown as a toast. */
public final class ShowCallback implements ConsentForm.OnConsentFormDismissedListener {

    public final MainSettingsActivity activity;

    public ShowCallback(MainSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        // A null error means the form closed normally, so nothing is shown; otherwise the error's
        // message appears as a short toast.
        if (error != null) {
            Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
