// Stand-in for the User Messaging Platform's consent holder as the app uses it: instance is the one
// instance, consentInformation its consent information. Built from a consent information, it is
// also the retry's success listener, which ends the retry.
package j7;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

public final class ConsentManager implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public static ConsentManager instance;

    public final ConsentInformationImpl consentInformation;

    public ConsentManager(Context context) {
        this.consentInformation = (ConsentInformationImpl) ConsentComponents.get(context).consentInformation.get();
    }

    public ConsentManager(ConsentInformationImpl consentInformation) {
        this.consentInformation = consentInformation;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        consentInformation.setRetryInProgress(false);
    }
}
