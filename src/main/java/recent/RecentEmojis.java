/*
 * Keeps a most-recent-first list of emoji in a static list shared by every instance, saved as one
 * space-joined string. The constructor clears the list and reloads it from the saved string. Each
 * add then rewrites the whole string.
 */
package recent;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The emoji used last, newest first, kept in the app's preferences between runs.
 */
public final class RecentEmojis {
    public static final int MAX = 24;
    public static final ArrayList<String> entries = new ArrayList<>();

    public final SharedPreferences preferences;

    public RecentEmojis(Context context) {
        preferences = context.getSharedPreferences("com.obdarel.eazytype.hindi_preferences", Context.MODE_PRIVATE);
        String saved = preferences.getString("recent_emojis", "");
        entries.clear();
        // An empty saved string would split into one empty entry, so it is skipped.
        if (!saved.isEmpty()) {
            entries.addAll(Arrays.asList(saved.split(" ")));
        }
    }

    /** Puts the emoji first, once, and keeps the MAX used last. */
    public void add(String emoji) {
        // Removing before inserting keeps each emoji once; for example [a, b, c] with add(b)
        // becomes [b, a, c].
        entries.remove(emoji);
        entries.add(0, emoji);
        // Only one entry is added per call, so dropping the single item at index MAX brings a list
        // of 25 back to 24.
        if (entries.size() > MAX) {
            entries.remove(MAX);
        }
        preferences.edit().putString("recent_emojis", TextUtils.join(" ", entries)).apply();
    }
}
