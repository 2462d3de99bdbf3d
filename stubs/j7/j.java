// Stand-in for the User Messaging Platform's consent-form loader: d holds the loaded form (none
// here, as no form is ever needed), b is the loader's executor.
package j7;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class j {
    public final AtomicReference<g_2> d = new AtomicReference<>();
    public final Executor b;

    public j(Executor executor) {
        this.b = executor;
    }
}
