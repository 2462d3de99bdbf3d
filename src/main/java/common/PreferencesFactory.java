/*
 * Every caller that goes through getPreferences gets the same private SharedPreferences file,
 * named by FILE_NAME, so values written by one component are visible to the others.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the one preferences file that the screens and the keyboard share. Its name is the one
 * that RemoveAdsClickListener and SpeachView open by hand, so every reader and writer meets there.
 */
public final class PreferencesFactory {

    public static final String FILE_NAME = "com.obdarel.eazytype.hindi_preferences";

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
