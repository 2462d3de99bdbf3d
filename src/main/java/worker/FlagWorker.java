package worker;

public final class FlagWorker extends ResultBase {
    public final int flags;

    public FlagWorker(int flags) {
        this.flags = flags;
    }

    /**
     * Without an argument, flags default to -256, the value WorkerCallable writes as the stop
     * reason.
     */
    public FlagWorker() {
        this(-256);
    }
}
