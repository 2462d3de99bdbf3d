// Stand-in for the Mobile Ads SDK's MobileAds: there is no ad network to start; the request
// configuration is only kept.
package com.google.android.gms.ads;

import android.content.Context;

import requests.HistoryBackListener;

public final class MobileAds {
    public static HistoryBackListener requestConfiguration;

    public static void initialize(Context context) {
    }

    /** setRequestConfiguration. */
    public static void b(HistoryBackListener configuration) {
        requestConfiguration = configuration;
    }
}
