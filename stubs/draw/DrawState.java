// Stand-in for a library first-draw state.
package draw;

import java.util.ArrayList;
import java.util.List;

public class DrawState {
    public boolean done;
    public final List<Runnable> callbacks = new ArrayList<>();
}
