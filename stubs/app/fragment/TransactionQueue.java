// Stand-in for the AndroidX FragmentManager.
package app.fragment;

public class TransactionQueue {
    public boolean executePending(boolean force) {
        return false;
    }
}
