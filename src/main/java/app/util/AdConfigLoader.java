/*
 * Thread that initializes the Mobile Ads SDK with the given context.
 */
package app.util;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Starts the ads SDK off the main thread, so the app's start does not wait for it.
 */
public final class AdConfigLoader extends Thread {
    public final Context context;
    public final Application application;

    public AdConfigLoader(Context context, Application application) {
        this.context = context;
        this.application = application;
    }

    @Override
    public void run() {
        // Only start() keeps this off the caller's thread; calling run() directly would initialize
        // on the caller's thread.
        MobileAds.initialize(context);
    }
}
