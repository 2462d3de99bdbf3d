// Stand-in for the billing library's bundled immutable list: C is the empty list.
package com.google.android.gms.internal.play_billing;

import java.util.List;

public final class r0_2 {
    public static final List C = c0_2.z;
}
