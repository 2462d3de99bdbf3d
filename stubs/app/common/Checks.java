// Stand-in for the Play services Preconditions.
package app.common;

public final class Checks {
    /**
     * Both checks do nothing here; Play services Preconditions throw IllegalArgumentException on
     * an empty string or a false argument.
     */
    public static String checkNotEmpty(String value) {
        return value;
    }

    public static void checkArgument(boolean valid) {
    }
}
