// Stand-in for Play Billing's client implementation as UiActionRunnable's connection timeout names it.
package app.billing;

import android.content.Context;
import android.util.Log;

public class PurchaseClient extends BillingClient {
    public int state;

    public PurchaseClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        super(context, purchasesUpdatedListener);
    }

    public void setState(int state) {
        this.state = state;
    }

    public void logResult(int event, int operation, PurchaseResult result) {
        Log.w("BillingClient", "event " + event + ", operation " + operation + ": " + result);
    }
}
