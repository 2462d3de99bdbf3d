// Stand-in for the AndroidX ViewDragHelper.
package drag;

public class DragHelper {
    public boolean settle() {
        // Always false, so callers see settling as already done; ViewDragHelper returns true while
        // a view still moves.
        return false;
    }
}
