// Stand-in for Play Billing's BillingResult as the connection-timeout path of UiActionRunnable names it.
package app.billing;

public class PurchaseResult extends BillingResult {
    public PurchaseResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
