// Stand-in for the User Messaging Platform's consent form: a(activity, listener) shows it; with
// nothing to ask, it is dismissed at once without an error.
package j7;

import android.app.Activity;

import com.google.android.ump.ConsentForm;

public final class g_2 {
    public void a(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
