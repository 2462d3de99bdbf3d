// Stand-in for the User Messaging Platform's retry failure listener: ends the retry.
package ga;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import j7.n0;

public final class c_2 implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final n0 consentInformation;

    public c_2(int kind, n0 consentInformation) {
        this.consentInformation = consentInformation;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        consentInformation.d(false);
    }
}
