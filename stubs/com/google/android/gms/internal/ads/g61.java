// Stand-in for the protobuf-lite RawMessageInfo.
package com.google.android.gms.internal.ads;

public class g61 {
    public g61(l11 defaultInstance, String info, Object[] objects) {
    }
}
