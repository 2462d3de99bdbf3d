// Stand-in for a Mobile Ads handler result.
package handler;

public enum HandleResult {
    SUCCESS
}
