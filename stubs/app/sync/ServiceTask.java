// Stand-in for the Play services measurement service task chosen by kind.
package app.sync;

public class ServiceTask implements Runnable {
    public final int kind;
    public Object target;

    public ServiceTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
