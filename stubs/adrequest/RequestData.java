// Stand-in for the Mobile Ads SDK's request data.
package adrequest;

public final class RequestData {
}
