// Stand-in for the Play services task listener holder (lock and listener).
package tasks;

import java.util.concurrent.Executor;

public class CallbackDispatcher {
    public Object handle = new Object();
    public Object listener;

    public CallbackDispatcher(Executor executor, TaskCallback listener) {
        this.listener = listener;
    }

    public void fail(Exception exception) {
    }

    public void cancel() {
    }
}
