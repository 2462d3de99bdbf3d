// Stand-in for Play Billing's one-time purchase offer under its shrunk name: b is its offer token.
package t3;

public class g_2 {
    public String b;
}
