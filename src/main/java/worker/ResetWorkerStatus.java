/*
 * A Resolution carrying an int reason code fixed at construction. The no-argument constructor
 * delegates to the one-argument one.
 */
package worker;

public final class ResetWorkerStatus extends Resolution {
    public final int reason;

    public ResetWorkerStatus(int reason) {
        this.reason = reason;
    }

    /**
     * Without an argument, reason defaults to -256, the value WorkerCallable writes as the stop
     * reason.
     */
    public ResetWorkerStatus() {
        this(-256);
    }
}
