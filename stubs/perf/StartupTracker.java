// Stand-in for a library first-draw startup tracker.
package perf;

import java.util.concurrent.atomic.AtomicBoolean;

public class StartupTracker {
    private static final StartupTracker INSTANCE = new StartupTracker();
    public final AtomicBoolean drawn = new AtomicBoolean();

    public static StartupTracker getInstance() {
        return INSTANCE;
    }
}
