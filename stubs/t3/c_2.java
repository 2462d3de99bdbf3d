// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams under its shrunk name.
package t3;

public final class c_2 {
    public final i_2 productDetails;
    public final String offerToken;

    public c_2(f3.c_2 builder) {
        this.productDetails = (i_2) builder.z;
        this.offerToken = (String) builder.A;
    }
}
