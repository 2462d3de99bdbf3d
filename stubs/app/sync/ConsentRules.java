// Stand-in for the Play services measurement consent source precedence.
package app.sync;

public final class ConsentRules {
    public static boolean hasPrecedence(int proposed, int stored) {
        return false;
    }
}
