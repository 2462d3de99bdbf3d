// Stand-in for the Play services OnCompleteListener.
package task;

public interface CompletionListener {
    void onComplete(Task task);
}
