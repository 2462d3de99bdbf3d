/*
 * Completion callback that receives a Throwable when a worker's run ends. A WorkerStoppedException
 * passes its stop reason to the worker. When tracing is on and a trace name exists, it ends the
 * async trace section named by traceName, using the work spec's hashCode as the cookie.
 */
package worker;

import android.os.Build;
import android.os.Trace;

import androidx.work.impl.WorkerStoppedException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tracing.TraceUtil;
import work.StoppableWorker;
import work.Tracer;

public final class TraceEndLambda extends Lambda implements Function1 {
    public final StoppableWorker stopper;
    public final boolean useTrace;
    public final String traceName;
    public final WorkerWrapper wrapper;

    public TraceEndLambda(StoppableWorker stopper, boolean useTrace, String traceName, WorkerWrapper workerWrapper) {
        super(1);
        this.stopper = stopper;
        this.useTrace = useTrace;
        this.traceName = traceName;
        this.wrapper = workerWrapper;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // A null argument, or any other kind of throwable, skips the stop step.
        if (th instanceof WorkerStoppedException) {
            int reason = ((WorkerStoppedException) th).reason;
            this.stopper.stop(reason);
        }
        if (this.useTrace) {
            String name = this.traceName;
            if (name != null) {
                WorkerWrapper workerWrapper = this.wrapper;
                Tracer tracer = workerWrapper.configuration.tracer;
                int cookie = workerWrapper.workSpec.hashCode();
                // getClass throws NullPointerException if the configuration has no tracer.
                tracer.getClass();
                // From API 29 on, Trace.endAsyncSection is called directly. Older versions reach
                // asyncTraceEnd by reflection, caching the Method in TraceUtil so the lookup
                // happens once, and any failure goes to TraceUtil.handleError instead of
                // propagating.
                if (Build.VERSION.SDK_INT >= 29) {
                    Trace.endAsyncSection(TraceUtil.truncatedLabel(name), cookie);
                } else {
                    String label = TraceUtil.truncatedLabel(name);
                    try {
                        if (TraceUtil.asyncTraceEndMethod == null) {
                            TraceUtil.asyncTraceEndMethod = Trace.class.getMethod("asyncTraceEnd", Long.TYPE, String.class, Integer.TYPE);
                        }
                        TraceUtil.asyncTraceEndMethod.invoke(null, Long.valueOf(TraceUtil.traceTag), label, Integer.valueOf(cookie));
                    } catch (Exception e) {
                        TraceUtil.handleError("asyncTraceEnd", e);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
