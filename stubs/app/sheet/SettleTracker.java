// Stand-in for the Material BottomSheetBehavior settling tracker.
package app.sheet;

public class SettleTracker {
    public boolean pending;
    public Object behavior;
    public int targetState;

    public void settle(int state) {
    }
}
