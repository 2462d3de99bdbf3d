// Stand-in for Play Billing's ProductDetailsResponseListener; t3.j is its shrunk name.
package app.billing;

import java.util.List;

public interface ProductDetailsResponseListener extends t3.j {
    void onProductDetailsResponse(BillingResult billingResult, List productDetailsList);
}
