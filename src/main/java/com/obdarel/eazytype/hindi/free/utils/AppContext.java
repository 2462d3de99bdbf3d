/*
 * Application class that sets up process-wide ad state: on creation it records a first-launch
 * timestamp, starts an ad config loader, sets the ad request configuration and registers itself
 * for activity and process lifecycle events. Activity starts update currentActivity, which the
 * process-level onStart then uses as the host for showing or loading an app open ad through
 * appOpenAdManager. The manager's isShowingAd flag is read by both callbacks, blocking a second
 * show and freezing currentActivity while an ad is up. Most lifecycle overrides are empty and
 * exist only to satisfy the two callback interfaces.
 */
package com.obdarel.eazytype.hindi.free.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.util.AdConfigLoader;
import app.util.AppOpenAdCallback;
import app.util.AppOpenAdManager;
import app.util.SettingsHelper;

import listeners.OnAdShownListener;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import androidx.multidex.MultiDex;

import config.AdConfig;

public class AppContext extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
   public static final StringBuffer logBuffer;
   public AdConfig adConfig;
   /**
    * Last activity started while no app open ad was showing; null until the first activity starts.
    */
   public Activity currentActivity;
   public AppOpenAdManager appOpenAdManager;

   static {
      logBuffer = new StringBuffer();
   }

   public AppContext() {
   }

   @Override
   public final void onCreate(LifecycleOwner owner) {
   }

   @Override
   public final void attachBaseContext(Context context) {
      // installMultiDex attaches the base context through super before installing MultiDex, since
      // the base context must be in place first.
      this.installMultiDex(context);
      MultiDex.install(this);
   }

   @Override
   public final void onResume(LifecycleOwner owner) {
   }

   public final void installMultiDex(Context context) {
      super.attachBaseContext(context);
      MultiDex.install(this);
   }

   @Override
   public final void onPause(LifecycleOwner owner) {
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle bundle) {
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
   }

   @Override
   public final void onActivityPaused(Activity activity) {
   }

   @Override
   public final void onActivityResumed(Activity activity) {
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      // Starts that happen while an ad is showing are ignored, so currentActivity stays the
      // activity the ad was shown over.
      if (!this.appOpenAdManager.isShowingAd) {
         this.currentActivity = activity;
      }

   }

   @Override
   public final void onActivityStopped(Activity activity) {
   }

   @Override
   public final void onCreate() {
      super.onCreate();
      SharedPreferences preferences = this.getSharedPreferences("AdHandlerPref", 0);
      // -1 marks a missing key, so the install time is written on the first launch only and never
      // overwritten afterwards.
      if (preferences.getLong("app_install_time", -1L) == -1L) {
         long installTime = System.currentTimeMillis();
         preferences.edit().putLong("app_install_time", installTime).apply();
      }

      (new AdConfigLoader(this, this)).start();
      ArrayList testDeviceIds = new ArrayList();
      List deviceIds = Arrays.asList("E0D55943DA27790DB3E9BC8F99BCBD9B");
      testDeviceIds.clear();
      if (deviceIds != null) {
         testDeviceIds.addAll(deviceIds);
      }

      // The device ID list becomes the request configuration that MobileAds applies to later ad
      // requests.
      MobileAds.setRequestConfiguration(new RequestConfiguration(testDeviceIds));
      this.registerActivityLifecycleCallbacks(this);
      ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
      // onActivityStarted and onStart dereference the manager; creating it here still comes before
      // any activity starts, because Application.onCreate runs first.
      this.appOpenAdManager = new AppOpenAdManager(this);
   }

   @Override
   public final void onDestroy(LifecycleOwner owner) {
   }

   // Shows the app open ad when the app comes to the foreground, if one was loaded within the last four hours.
   @Override
   public final void onStart(LifecycleOwner owner) {
      if (SettingsHelper.isAdAllowed(this)) {
         AppOpenAdManager manager = this.appOpenAdManager;
         Activity activity = this.currentActivity;
         OnAdShownListener listener = new OnAdShownListener(4);
         // Returning here keeps a second foreground event from showing another ad over one already
         // on screen.
         if (manager.isShowingAd) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
         }

         if (manager.appOpenAd != null && new Date().getTime() - manager.loadTime < 14400000L) {
            Log.d("AppOpenAdManager", "Will show ad.");
            AppOpenAd appOpenAd = manager.appOpenAd;
            AppOpenAdCallback callback = new AppOpenAdCallback(manager, listener, activity);
            appOpenAd.callbacks.fullScreenContentCallback = callback;
            // Setting the flag before show means a foreground event during display hits the early
            // return above, and activity starts stop changing currentActivity.
            manager.isShowingAd = true;
            appOpenAd.show(activity);
            return;
         }

         Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
         // With no fresh ad, a new one is requested only when consent allows ad requests; this
         // call loads but shows nothing now.
         if (manager.consentManager.consentInformation.canRequestAds()) {
            manager.loadAd(manager.appContext.currentActivity);
         }
      }

   }

   @Override
   public final void onStop(LifecycleOwner owner) {
   }
}
