// Stand-in for Play Billing's table of fixed results: the SERVICE_TIMEOUT result.
package app.billing;

public final class PurchaseResults {
    public static final PurchaseResult failureResult = t3.z_2.k;
}
