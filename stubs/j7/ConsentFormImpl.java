// Stand-in for the User Messaging Platform's consent form: show(activity, listener) shows it; with
// nothing to ask, it is dismissed at once without an error.
package j7;

import android.app.Activity;

import com.google.android.ump.ConsentForm;

public final class ConsentFormImpl {
    public void show(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
