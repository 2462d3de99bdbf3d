// Stand-in for Play Billing's ProductDetails.OneTimePurchaseOfferDetails; t3.g_2 (offer token b) is its shrunk name.
package app.billing;

public final class OneTimePurchaseOfferDetails extends t3.g_2 {
    public final String formattedPrice;

    public OneTimePurchaseOfferDetails(String formattedPrice, String offerToken) {
        this.formattedPrice = formattedPrice;
        this.b = offerToken;
    }
}
