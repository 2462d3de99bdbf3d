// Stand-in for Play Billing's ProductDetails.PricingPhases.
package app.billing;

import java.util.List;

public final class PricingPhases {
    public final List pricingPhaseList;

    public PricingPhases(List pricingPhaseList) {
        this.pricingPhaseList = pricingPhaseList;
    }
}
