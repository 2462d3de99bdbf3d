/*
 * Suspension state for WorkerWrapper.runWorker: on resume it stores the result, sets the top bit
 * of label and calls runWorker again, passing itself as the continuation.
 */
package worker;

import coroutines.ContinuationBase;

public final class WorkerContinuation extends ContinuationBase {
    public WorkerWrapper worker;
    public final WorkerWrapper owner;
    public Object result;
    public int label;

    public WorkerContinuation(WorkerWrapper workerWrapper, ContinuationBase completion) {
        super(completion);
        this.owner = workerWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WorkerWrapper.runWorker(this.owner, this);
    }
}
