// Stand-in for the Mobile Ads SDK's app-open ad: load() counts the request and, with no ad network,
// reports through the caller's callback that no ad was loaded; show(activity) reports that
// nothing could be shown through callbacks.fullScreenContentCallback.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class AppOpenAd {
    public static final class Callbacks {
        public FullScreenContentCallback fullScreenContentCallback;
    }

    /** How many app-open ads were asked for. */
    public static int loadRequests;

    public final Callbacks callbacks = new Callbacks();

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback<AppOpenAd> callback) {
        loadRequests++;
        // Unlike the Mobile Ads SDK, which loads in the background and calls back later, this
        // calls onAdFailedToLoad synchronously, before load returns.
        callback.onAdFailedToLoad(new LoadAdError(3, "No ad network: no ad was loaded."));
    }

    public void show(Activity activity) {
        if (callbacks.fullScreenContentCallback != null) {
            callbacks.fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError(0, "No ad network: nothing to show."));
        }
    }
}
