// Stand-in for the protobuf-lite ProtobufList.
package com.google.android.gms.internal.ads;

public class p41 {
    public static final p41 z = new p41();
}
