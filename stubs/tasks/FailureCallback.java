// Stand-in for the Play services OnFailureListener.
package tasks;

public interface FailureCallback {
    void onFailure(Exception exception);
}
