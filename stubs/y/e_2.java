// Stand-in for the protobuf-lite MethodToInvoke ordinal map.
package y;

public final class e_2 {
    public static int c(int operation) {
        return 0;
    }
}
