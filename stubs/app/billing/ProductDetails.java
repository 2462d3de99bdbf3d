// Stand-in for Play Billing's ProductDetails; t3.i_2 is its shrunk name. A one-time product has one
// offer with a price, a subscription has its offers (field h of i_2 is the same list).
package app.billing;

import java.util.List;

public final class ProductDetails extends t3.i_2 {
    public final String productId;
    public final String productType;
    public final List subscriptionOfferDetails;

    public ProductDetails(String productId, String productType, OneTimePurchaseOfferDetails oneTimeOffer,
            List subscriptionOfferDetails) {
        this.productId = productId;
        this.productType = productType;
        this.oneTimeOffer = oneTimeOffer;
        this.subscriptionOfferDetails = subscriptionOfferDetails;
        this.h = subscriptionOfferDetails;
    }

    public OneTimePurchaseOfferDetails getOneTimeOfferDetails() {
        return (OneTimePurchaseOfferDetails) oneTimeOffer;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId=" + productId + ", type=" + productType + "}";
    }
}
