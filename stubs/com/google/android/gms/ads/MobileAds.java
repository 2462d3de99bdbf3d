// Stand-in for the Mobile Ads SDK's MobileAds: there is no ad network to start; the request
// configuration is only kept.
package com.google.android.gms.ads;

import android.content.Context;

import requests.RequestConfiguration;

public final class MobileAds {
    public static RequestConfiguration requestConfiguration;

    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
