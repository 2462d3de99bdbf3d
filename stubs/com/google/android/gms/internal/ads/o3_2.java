// Stand-in for the Play services measurement engagement timer state.
package com.google.android.gms.internal.ads;

public class o3_2 {
    public Object A;
    public Object B;
    public long y;
    public long z;
}
