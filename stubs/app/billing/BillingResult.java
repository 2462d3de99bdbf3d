// Stand-in for Play Billing's BillingResult: a response code (0 OK, 1 USER_CANCELED, -3 SERVICE_TIMEOUT) and a debug message.
package app.billing;

public class BillingResult {
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
