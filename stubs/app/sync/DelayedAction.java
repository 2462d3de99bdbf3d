// Stand-in for the Play services measurement delayed action.
package app.sync;

public class DelayedAction {
    public void cancel() {
    }
}
