// Stand-in for the protobuf-lite builder of l11.
package com.google.android.gms.internal.ads;

public class k11 {
    public k11(l11 defaultInstance) {
    }
}
