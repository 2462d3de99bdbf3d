// Stand-in for Play Billing's BillingResult under its shrunk name.
package t3;

public class e_2 extends app.billing.PurchaseResult {
    public e_2(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
