// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams.Builder under its shrunk name:
// z is the product, A the offer token.
package f3;

public final class c_2 {
    public Object z;
    public Object A;

    public c_2(int kind, boolean unused) {
    }
}
