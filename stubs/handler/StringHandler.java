// Stand-in for a Mobile Ads string handler.
package handler;

public interface StringHandler {
    HandleResult handle(String value);
}
