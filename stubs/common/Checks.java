// Stand-in for the Play services Preconditions.
package common;

public final class Checks {
    public static Object notNull(Object value) {
        // Null passes through unchanged; Play services Preconditions throws NullPointerException.
        return value;
    }
}
