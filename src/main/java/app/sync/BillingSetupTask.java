/*
 * Billing setup listener of the remove-ads screen. On a successful connection it starts six
 * asynchronous queries on the activity's billing client, with the activity as the listener of
 * every answer. On a failed connection or a disconnect it does nothing.
 */
package app.sync;

import com.obdarel.eazytype.hindi.free.setup.RemoveAdsActivity;

import app.billing.BillingClient;
import app.billing.BillingClientStateListener;
import app.billing.BillingResult;
import app.queryparams.QueryProductDetailsParams;

/**
 * Runs once the remove-ads screen is connected to billing: asks for the lifetime and the
 * subscription product, then for the purchases the user holds and their purchase history, one
 * product type after the other. Every answer goes to the screen.
 */
public final class BillingSetupTask implements BillingClientStateListener {
    public final RemoveAdsActivity activity;
    public final QueryProductDetailsParams inAppParams;
    public final QueryProductDetailsParams subsParams;

    public BillingSetupTask(RemoveAdsActivity activity, QueryProductDetailsParams inAppParams,
            QueryProductDetailsParams subsParams, int kind) {
        this.activity = activity;
        this.inAppParams = inAppParams;
        this.subsParams = subsParams;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // 0 is BillingResponseCode.OK; without a connection there is nothing to ask.
        if (billingResult.responseCode != 0) {
            return;
        }
        BillingClient client = activity.billingClient;
        // Each call returns before its answer comes, so all six queries run at once and the
        // activity must not rely on the order in which the answers arrive.
        client.queryProductDetailsAsync(inAppParams, activity);
        client.queryProductDetailsAsync(subsParams, activity);
        client.queryPurchasesAsync("inapp", activity);
        client.queryPurchasesAsync("subs", activity);
        client.queryPurchaseHistoryAsync("inapp", activity);
        client.queryPurchaseHistoryAsync("subs", activity);
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
