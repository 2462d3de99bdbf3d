// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails; t3.h_2 (offer token a) is its shrunk name.
package app.billing;

import java.util.ArrayList;

public final class SubscriptionOfferDetails extends t3.h_2 {
    public final PricingPhases pricingPhases;

    public SubscriptionOfferDetails(String offerToken, String... phasePrices) {
        this.a = offerToken;
        ArrayList phases = new ArrayList();
        for (String price : phasePrices) {
            phases.add(new PricingPhase(price));
        }
        this.pricingPhases = new PricingPhases(phases);
    }
}
