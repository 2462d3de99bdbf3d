// Stand-in for the User Messaging Platform's ConsentRequestParameters.
package f6;

public final class ConsentRequestParameters {
    public final String appId;

    public ConsentRequestParameters(j1.ConsentRequestBuilder builder) {
        this.appId = builder.appId;
    }
}
