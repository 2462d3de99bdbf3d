// Stand-in for Play Billing's QueryProductDetailsParams.Builder.
package app.productlist;

import java.util.List;

public final class ProductListBuilder {
    public List productList;

    public ProductListBuilder setProductList(List productList) {
        this.productList = productList;
        return this;
    }
}
