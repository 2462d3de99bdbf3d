// Stand-in for the Play services OnCanceledListener.
package app.completion;

public interface CompletionCallback {
    void onComplete();
}
