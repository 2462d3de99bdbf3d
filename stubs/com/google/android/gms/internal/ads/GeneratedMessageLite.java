// Stand-in for the protobuf-lite GeneratedMessageLite.
package com.google.android.gms.internal.ads;

public abstract class GeneratedMessageLite {
    public static void registerDefaultInstance(Class type, GeneratedMessageLite defaultInstance) {
    }

    public Object createBuilder() {
        // Always null; protobuf-lite returns a new builder here.
        return null;
    }

    public abstract Object dynamicMethod(int operation, GeneratedMessageLite arg);
}
