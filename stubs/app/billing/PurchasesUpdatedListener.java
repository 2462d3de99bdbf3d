// Stand-in for Play Billing's PurchasesUpdatedListener; t3.m_2 is its shrunk name.
package app.billing;

import java.util.List;

public interface PurchasesUpdatedListener extends t3.m_2 {
    void onPurchasesUpdated(BillingResult billingResult, List purchases);

    @Override
    default void g(t3.e_2 billingResult, List purchases) {
        onPurchasesUpdated(billingResult, purchases);
    }
}
