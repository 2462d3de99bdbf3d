// Stand-in for the User Messaging Platform's consent-form loader: loadedForm holds the loaded form
// (none here, as no form is ever needed), executor is the loader's executor.
package j7;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormLoader {
    public final AtomicReference<ConsentFormImpl> loadedForm = new AtomicReference<>();
    public final Executor executor;

    public ConsentFormLoader(Executor executor) {
        this.executor = executor;
    }
}
