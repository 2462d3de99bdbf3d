// Stand-in for the User Messaging Platform's retry failure listener: ends the retry.
package ga;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import j7.ConsentInformationImpl;

public final class RetryFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentInformationImpl consentInformation;

    public RetryFailureListener(int kind, ConsentInformationImpl consentInformation) {
        this.consentInformation = consentInformation;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        consentInformation.setRetryInProgress(false);
    }
}
