// Stand-in for a library runnable chosen by kind (measurement scheduling, consent form preloading).
package androidx.lifecycle;

public final class QueuedTask implements Runnable {
    public final int kind;
    public Object target;

    public QueuedTask(int kind) {
        this.kind = kind;
    }

    public QueuedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Does nothing for any kind.
     */
    @Override
    public void run() {
    }
}
