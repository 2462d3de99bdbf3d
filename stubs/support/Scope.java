// Stand-in for a Play services measurement script scope.
package support;

import com.google.android.gms.internal.measurement.ScriptValue;

public class Scope {
    public Scope copy() {
        return new Scope();
    }

    public void put(String name, ScriptValue value) {
    }
}
