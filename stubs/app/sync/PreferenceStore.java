// Stand-in for the Play services measurement preference store.
package app.sync;

import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicBoolean;

public class PreferenceStore {
    public final AtomicBoolean pausedFlag = new AtomicBoolean();

    public void checkThread() {
    }

    public SharedPreferences getPreferences() {
        return null;
    }
}
