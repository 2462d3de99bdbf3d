// Stand-in for the protobuf-lite GeneratedMessageLite.
package com.google.android.gms.internal.ads;

public abstract class g51 {
    public static void k(Class type, g51 defaultInstance) {
    }

    public Object g() {
        return null;
    }

    public abstract Object s(int operation, g51 arg);
}
