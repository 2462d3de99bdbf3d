// Stand-in for Play Billing's PurchasesUpdatedListener under its shrunk name.
package t3;

import java.util.List;

public interface m_2 {
    void g(e_2 billingResult, List purchases);
}
