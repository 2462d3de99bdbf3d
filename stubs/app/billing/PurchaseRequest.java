// Stand-in for Play Billing's pending connection request: the client and the listener that is told the outcome.
package app.billing;

public final class PurchaseRequest {
    public final PurchaseClient client;
    public final BillingClientStateListener listener;

    public PurchaseRequest(PurchaseClient client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    public void deliver(PurchaseResult result) {
        listener.onBillingSetupFinished(result);
    }
}
