// Stand-in for the User Messaging Platform's main-thread helpers: checkMainThread() checks the
// thread, handler posts to the main thread.
package j7;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadUtil {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called on the main thread.");
        }
    }
}
