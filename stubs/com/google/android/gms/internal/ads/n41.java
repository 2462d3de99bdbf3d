// Stand-in for the protobuf-lite ProtobufList implementation.
package com.google.android.gms.internal.ads;

public class n41 extends p41 {
}
