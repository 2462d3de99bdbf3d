// Stand-in for the protobuf-lite RawMessageInfo.
package com.google.android.gms.internal.ads;

public class RawMessageInfo {
    public RawMessageInfo(l11 defaultInstance, String info, Object[] objects) {
    }
}
