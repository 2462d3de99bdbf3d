// Stand-in for the User Messaging Platform's consent-update task: with no consent to ask for,
// the update succeeds.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

import f6.ConsentRequestParameters;
import j7.ConsentComponents;

public final class ConsentUpdateTask implements Runnable {
    public final ConsentInformation.OnConsentInfoUpdateSuccessListener success;
    public final ConsentInformation.OnConsentInfoUpdateFailureListener failure;

    public ConsentUpdateTask(ConsentComponents components, Activity activity, ConsentRequestParameters params,
            ConsentInformation.OnConsentInfoUpdateSuccessListener success,
            ConsentInformation.OnConsentInfoUpdateFailureListener failure) {
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        // The failure listener is kept but never called, and the UMP library's network fetch never
        // happens.
        success.onConsentInfoUpdateSuccess();
    }
}
