// Stand-in for Play Billing's QueryProductDetailsParams: the products to ask about.
package app.queryparams;

import java.util.List;

import app.productlist.ProductListBuilder;

public final class QueryProductDetailsParams {
    public final List productList;

    public QueryProductDetailsParams(ProductListBuilder builder) {
        this.productList = builder.productList;
    }
}
