// Stand-in for the billing library's bundled immutable list: z is the empty list.
package com.google.android.gms.internal.play_billing;

public final class c0_2 {
    public static final z_2 z = new z_2();
}
