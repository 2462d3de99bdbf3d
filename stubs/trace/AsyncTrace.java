// Stand-in for the AndroidX tracing async-section end (hands on to android.os.Trace).
package trace;

import android.os.Trace;

public final class AsyncTrace {
    public static void endSection(String name, int cookie) {
        Trace.endAsyncSection(name, cookie);
    }
}
