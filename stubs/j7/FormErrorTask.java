// Stand-in for the User Messaging Platform's posted form error: tells the listener why no form was shown.
package j7;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class FormErrorTask implements Runnable {
    private static final String[] MESSAGES = {
            "No consent information", "No valid response received yet", "Privacy options form is not required",
            "Privacy options form is not loaded yet"};

    public final ConsentForm.OnConsentFormDismissedListener listener;
    public final int code;

    public FormErrorTask(ConsentForm.OnConsentFormDismissedListener listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void run() {
        listener.onConsentFormDismissed(new FormError(code, MESSAGES[code]));
    }
}
