// Stand-in for Play Billing's BillingClient.Builder: the listener for purchase results and the
// pending-purchases parameters (unused by the stand-in).
package app.billingsetup;

import android.content.Context;

import app.billing.BillingClient;
import app.billing.PurchasesUpdatedListener;

public final class BillingClientBuilder {
    public final Context context;
    public PurchasesUpdatedListener purchasesUpdatedListener;
    public Object pendingPurchasesParams;

    public BillingClientBuilder(Context context) {
        this.context = context;
    }

    /**
     * No checks here; Play Billing's build throws unless pending purchases were enabled.
     */
    public BillingClient build() {
        return new t3.a_2(context, purchasesUpdatedListener);
    }
}
