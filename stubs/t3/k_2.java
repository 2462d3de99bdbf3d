// Stand-in for Play Billing's PurchaseHistoryResponseListener under its shrunk name.
package t3;

import java.util.List;

public interface k_2 {
    void p(e_2 billingResult, List records);
}
