// Stand-in for the Play services OnCompleteListener.
package task;

public interface CompletionListener {
    void onComplete(HistoryBackListener task);
}
