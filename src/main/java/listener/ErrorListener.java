/*
 * Handles the consent SDK's update-failure callback by logging a warning with the listener's kind
 * and the error message, or null when no error object is given.
 */
package listener;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/** Logs a failed consent-information update; the hub then keeps its menu as it is. */
public final class ErrorListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final int kind;

    public ErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        Log.w("Consent", "update failed (" + kind + "): " + (error == null ? null : error.getMessage()));
    }
}
