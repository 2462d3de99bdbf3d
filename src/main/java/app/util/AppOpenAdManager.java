/*
 * loadAd allows one request at a time, guarded by isLoadingAd. Both callback paths clear the flag
 * so a later call can try again, and a successful load stores the ad with its arrival time.
 * AppOpenAdCallback clears appOpenAd and isShowingAd after each show and calls loadAd again, so a
 * shown ad is normally followed by a fresh request.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.obdarel.eazytype.hindi.free.utils.AppContext;

import java.util.Date;

import j7.ConsentManager;

/**
 * Holds the app-open ad: loads one when asked and remembers when it arrived; AppContext shows it
 * when the app comes to the foreground. The consent manager says whether ads may be requested.
 */
public final class AppOpenAdManager {
    public static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    public final AppContext appContext;
    public final ConsentManager consentManager;
    public AppOpenAd appOpenAd;
    public long loadTime;
    public boolean isLoadingAd;
    public boolean isShowingAd;

    public AppOpenAdManager(AppContext appContext) {
        this.appContext = appContext;
        // The same consent manager instance that the settings hub creates.
        if (ConsentManager.instance == null) {
            // Created here only if nothing else has made it yet, so whichever runs first creates
            // the shared instance.
            ConsentManager.instance = new ConsentManager(appContext);
        }
        this.consentManager = ConsentManager.instance;
    }

    public void loadAd(Context context) {
        // One request at a time.
        if (isLoadingAd) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(context, AD_UNIT_ID, new AdRequest.Builder().build(), new AdLoadCallback<AppOpenAd>() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                isLoadingAd = false;
                // Wall-clock milliseconds, so callers can compare this with the current time to
                // judge the ad's age.
                loadTime = new Date().getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Only the flag is reset; appOpenAd keeps whatever ad it held before.
                isLoadingAd = false;
                Log.d("AppOpenAdManager", "The app open ad failed to load: " + error);
            }
        });
    }
}
