// Stand-in for the Play services OnSuccessListener.
package tasks;

public interface SuccessCallback {
    void onSuccess(Object result);
}
