// Stand-in for the Play services continueWith/continueWithTask holder.
package tasks;

public class ContinuationTask {
    public TaskState result;
    public Continuation continuation;

    public void fail(Exception exception) {
    }
}
