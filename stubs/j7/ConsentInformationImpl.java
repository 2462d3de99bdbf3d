// Stand-in for the User Messaging Platform's ConsentInformation: consent needs nothing here, so
// ads may be requested and privacy options are not required (status 2; 3 would be REQUIRED).
// updateCalled marks that an update was requested, retryInProgress that a retry is running.
package j7;

import android.app.Activity;

import com.google.android.gms.internal.ads.ConsentUpdateTask;
import com.google.android.ump.ConsentInformation;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import f6.ConsentRequestParameters;

public final class ConsentInformationImpl implements ConsentInformation {
    /** The form source: form holds a form that can be shown (none). */
    public static final class FormSource {
        public final AtomicReference<ConsentFormImpl> form = new AtomicReference<>();
    }

    public final ConsentComponents components;
    public final FormSource formSource = new FormSource();
    public final Object updateLock = new Object();
    public final Object retryLock = new Object();
    public boolean updateCalled;
    public boolean retryInProgress;
    public ConsentRequestParameters requestParameters;

    public ConsentInformationImpl(ConsentComponents components) {
        this.components = components;
    }

    public int getPrivacyOptionsRequirementStatus() {
        return 2;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            ConsentInformation.OnConsentInfoUpdateSuccessListener success,
            ConsentInformation.OnConsentInfoUpdateFailureListener failure) {
        synchronized (updateLock) {
            updateCalled = true;
        }
        requestParameters = params;
        ((Executor) components.executor).execute(new ConsentUpdateTask(components, activity, params, success, failure));
    }

    public boolean consentInfoUpdateHasBeenCalled() {
        synchronized (updateLock) {
            return updateCalled;
        }
    }

    public void setRetryInProgress(boolean retrying) {
        synchronized (retryLock) {
            retryInProgress = retrying;
        }
    }

    public boolean retryRequestIsInProgress() {
        synchronized (retryLock) {
            return retryInProgress;
        }
    }

    @Override
    public boolean canRequestAds() {
        return true;
    }
}
