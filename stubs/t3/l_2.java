// Stand-in for Play Billing's PurchasesResponseListener under its shrunk name.
package t3;

import java.util.List;

public interface l_2 {
    void q(e_2 billingResult, List purchases);
}
