// Stand-in for the Play services task (its result, failure and listener list).
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskState {
    public boolean canceled;
    public final List<CallbackDispatcher> callbacks = new ArrayList<>();
    private Object result;
    private Exception exception;

    public Object getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public void cancel() {
        canceled = true;
    }

    /**
     * Both add methods drop the listener in this stub, unlike Play services tasks, which call it
     * on completion.
     */
    public void addFailureCallback(Executor executor, Object listener) {
    }

    public void addSuccessCallback(Executor executor, Object listener) {
    }

    public void dispatch() {
    }
}
