// Stand-in for Play Billing's PurchaseHistoryResponseListener; t3.k_2 is its shrunk name.
package app.billing;

import java.util.List;

public interface PurchaseHistoryResponseListener extends t3.k_2 {
    void onPurchaseHistoryResponse(BillingResult billingResult, List records);

    @Override
    default void p(t3.e_2 billingResult, List records) {
        onPurchaseHistoryResponse(billingResult, records);
    }
}
