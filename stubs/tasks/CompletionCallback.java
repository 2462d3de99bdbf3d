// Stand-in for the Play services OnCompleteListener.
package tasks;

public interface CompletionCallback {
    void onComplete(TaskState task);
}
