// Stand-in for Play Billing's table of fixed results: k is SERVICE_TIMEOUT.
package t3;

public final class z_2 {
    public static final e_2 k = new e_2(-3, "Timeout communicating with service.");
}
