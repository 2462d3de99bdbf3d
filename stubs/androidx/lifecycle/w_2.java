// Stand-in for a folded library runnable chosen by kind (measurement scheduling, consent form preloading).
package androidx.lifecycle;

public final class w_2 implements Runnable {
    public final int y;
    public Object z;

    public w_2(int kind) {
        this.y = kind;
    }

    public w_2(int kind, Object target) {
        this.y = kind;
        this.z = target;
    }

    @Override
    public void run() {
    }
}
