// Stand-in for Play Billing's PurchasesResponseListener; t3.l_2 is its shrunk name.
package app.billing;

import java.util.List;

public interface QueryPurchasesResponseListener extends t3.l_2 {
    void onQueryPurchasesResponse(BillingResult billingResult, List purchases);

    @Override
    default void q(t3.e_2 billingResult, List purchases) {
        onQueryPurchasesResponse(billingResult, purchases);
    }
}
