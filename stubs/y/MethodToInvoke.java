// Stand-in for the protobuf-lite MethodToInvoke ordinal map.
package y;

public final class MethodToInvoke {
    public static int ordinal(int operation) {
        return 0;
    }
}
