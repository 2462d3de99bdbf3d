// Stand-in for the Play services SuccessContinuation.
package tasks;

public interface ResultContinuation {
    TaskState apply(Object result) throws Exception;
}
