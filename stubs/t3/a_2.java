// Stand-in for Play Billing's client implementation under its shrunk name (TaskRunnable cases 18-23).
package t3;

import android.content.Context;

import app.billing.PurchaseClient;
import app.billing.PurchasesUpdatedListener;

public class a_2 extends PurchaseClient {
    /** Holds the purchases-updated listener in A. */
    public static final class Broadcast {
        public Object A;
    }

    public final Broadcast e = new Broadcast();

    public a_2(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        super(context, purchasesUpdatedListener);
        e.A = purchasesUpdatedListener;
    }

    public void z(int event, int operation, e_2 result) {
        logResult(event, operation, result);
    }
}
