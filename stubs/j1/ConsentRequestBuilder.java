// Stand-in for the User Messaging Platform's ConsentRequestParameters.Builder: appId is the ads app id.
package j1;

public final class ConsentRequestBuilder {
    public String appId;
}
