// Stand-in for the Play services measurement background task chosen by kind.
package app.sync;

public class BackgroundTask implements Runnable {
    public final int kind;
    public Object target;

    public BackgroundTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
