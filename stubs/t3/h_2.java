// Stand-in for Play Billing's subscription offer under its shrunk name: a is its offer token.
package t3;

public class h_2 {
    public String a;
}
