// Stand-in for the AndroidX WorkManager WorkerStoppedException.
package androidx.work.impl;

import java.util.concurrent.CancellationException;

public class WorkerStoppedException extends CancellationException {
    public int reason;
}
