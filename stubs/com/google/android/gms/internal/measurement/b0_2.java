// Stand-in for a Play services measurement scope function.
package com.google.android.gms.internal.measurement;

import support.Scope;

public interface b0_2 {
    Scope e(n_2 value);
}
