// Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder.
package app.productquery;

import app.billing.ProductDetailsParams;

public final class ProductParamsBuilder {
    public String productId;
    public String productType;

    /**
     * Nulls pass here; Play Billing throws.
     */
    public ProductDetailsParams build() {
        return new ProductDetailsParams(productId, productType);
    }
}
