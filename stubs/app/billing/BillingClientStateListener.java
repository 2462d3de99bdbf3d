// Stand-in for Play Billing's BillingClientStateListener.
package app.billing;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
