/*
 * Posts to the main looper and keeps its owner only through a WeakReference, so the owner can be
 * collected and ownerReference then yields null.
 */
package ime;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that holds its owner weakly, so pending messages do not keep a closed
 * screen alive.
 */
public class WeakHandler extends Handler {

    public final WeakReference ownerReference;

    public WeakHandler(Object owner) {
        super(Looper.getMainLooper());
        ownerReference = new WeakReference<>(owner);
    }
}
