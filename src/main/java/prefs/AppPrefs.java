/*
 * Gives the screens one lazily opened SharedPreferences and typed access to two boolean flags in
 * it, both false until written. Every read goes through get. The first call with any context opens
 * the file, and later calls reuse it whatever context they pass.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import common.PreferencesFactory;

/**
 * The app's preferences: the shared file, created on first use, plus the privacy agreement and
 * the ad-free flag that the purchase screens write and the ad checks read.
 */
public final class AppPrefs {

    public static SharedPreferences preferences;

    /** The shared preferences, opened on first use. */
    public static SharedPreferences get(Context context) {
        if (preferences == null) {
            preferences = PreferencesFactory.getPreferences(context);
        }
        return preferences;
    }

    /** Whether the privacy terms were agreed; the setup screen shows its popup until they are. */
    public static boolean isPrivacyAgreed(Context context) {
        return get(context).getBoolean("privacy_agreed", false);
    }

    public static boolean isAdFree(Context context) {
        return get(context).getBoolean("ad_free", false);
    }

    /**
     * The edit is saved with apply, which updates the in-memory preferences at once and writes to
     * disk in the background, so isAdFree sees the new value immediately.
     */
    public static void setAdFree(Context context, boolean adFree) {
        get(context).edit().putBoolean("ad_free", adFree).apply();
    }

    /** The purchase screen's name for {@link #setAdFree}. */
    public static void setAdsRemoved(Context context, boolean removed) {
        setAdFree(context, removed);
    }
}
