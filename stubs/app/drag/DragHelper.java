// Stand-in for the AndroidX ViewDragHelper.
package app.drag;

public class DragHelper {
    public boolean isSettling() {
        return false;
    }
}
