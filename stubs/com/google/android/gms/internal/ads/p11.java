// Stand-in for the protobuf-lite message field type.
package com.google.android.gms.internal.ads;

public class p11 {
    public static p11 getDefaultInstance() {
        // Always null, unlike protobuf-lite, which returns a default instance.
        return null;
    }
}
