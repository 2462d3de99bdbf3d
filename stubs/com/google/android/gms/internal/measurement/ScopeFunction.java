// Stand-in for a Play services measurement scope function.
package com.google.android.gms.internal.measurement;

import support.Scope;

public interface ScopeFunction {
    Scope apply(ScriptValue value);
}
