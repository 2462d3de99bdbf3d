// Stand-in for a Play Billing connection listener type that UiActionRunnable only names.
package app.billing;

public interface PurchaseListener {
}
