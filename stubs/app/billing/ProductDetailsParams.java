// Stand-in for Play Billing's QueryProductDetailsParams.Product: one product id and its type ("inapp" or "subs").
package app.billing;

public final class ProductDetailsParams {
    public final String productId;
    public final String productType;

    public ProductDetailsParams(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
