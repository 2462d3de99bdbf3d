/*
 * Dismissal and a failed show run the same finish steps, in a set order. The manager's ad and
 * showing flag are cleared before the listener runs, so anything the listener triggers sees no ad
 * in hand. The new load comes last. The activity is kept only to pass to loadAd.
 */
package app.util;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import listeners.OnAdShownListener;

/**
 * Follows one shown app-open ad: once it is closed or could not be shown, the ad is used up, the
 * manager may show the next one, the listener is told, and a fresh ad is asked for.
 */
public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final OnAdShownListener listener;
    public final Activity activity;

    public AppOpenAdCallback(AppOpenAdManager manager, OnAdShownListener listener, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Log.d("AppOpenAdManager", "The app open ad could not be shown: " + error);
        finish();
    }

    private void finish() {
        // An app-open ad can be shown only once, so the spent one is dropped.
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        listener.onShowAdComplete();
        // loadAd returns at once if a request is already running, so this cannot start a second
        // one.
        manager.loadAd(activity);
    }
}
